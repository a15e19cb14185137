/*
 * Acts on the chosen completion option when tapped. With no radio button checked it asks the user
 * to pick one; otherwise it reads the LeadCompleteOption stored as that button's tag. An option
 * with a non-empty API URL is posted through HireOptionTask. An option without one opens the chat
 * screen with the screen's business details and lead id, then finishes this screen.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.soldelor.app.bean.LeadCompleteOption;

class CompletedOptionClickListener implements View.OnClickListener {

    final CompletedOptionScreen screen;

    CompletedOptionClickListener(CompletedOptionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View arg0) {

        int checkedId = screen.optionsGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when no button in the group is checked.
        if (checkedId == -1)
        {
            Toast.makeText(screen, "Please select an option", Toast.LENGTH_SHORT).show();
            // no radio buttons are checked
        }
        else {
            // one of the radio buttons is checked
            RadioButton rBtn = (RadioButton)screen.findViewById(checkedId);
            // The cast only works if each radio button was given a LeadCompleteOption as its tag
            // when it was built.
            LeadCompleteOption option = (LeadCompleteOption) rBtn.getTag();
            if ((option.getApiUrl() != null && option.getApiUrl().length() > 0)) {

                HireOptionTask optionTask = new HireOptionTask(screen, option.getApiUrl(), option.getId());
                optionTask.execute();

            } else {
                Intent intent = new Intent(screen,
                        ChatListFragment1.class);
                intent.putExtra("bid", screen.bizProfile.getbId());
                intent.putExtra("bName", screen.bizProfile.getbName());
                intent.putExtra("leadId",screen.leadId);
                intent.putExtra("bizPic", screen.bizProfile.getlUrl());
                screen.startActivity(intent);
                screen.finish();
            }

        }

    }
}
