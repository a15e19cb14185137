/*
 * Submit handler for the hired-option screen. It reads the checked radio button and takes the
 * option stored in its tag. It then either sends that option to the option's own API or, when no
 * API URL is set, opens the business chat and closes this screen.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.soldelor.app.bean.LeadSoldeLorOption;

class HiredOptionClickListener implements View.OnClickListener {
    final HiredOptionScreen screen;

    HiredOptionClickListener(HiredOptionScreen screen) {
           this.screen = screen;
    }
    
    @Override
    public void onClick(View v) {
        int selectedId = screen.optionGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing in the group is checked, so the user is
        // asked to pick an option first.
        if(selectedId==-1){
            Toast.makeText(screen, "Please select an option", Toast.LENGTH_SHORT).show();
        }else{
            RadioButton selectedButton = (RadioButton) screen.findViewById(selectedId);
            LeadSoldeLorOption option = (LeadSoldeLorOption) selectedButton.getTag();
            if(option!=null && option.getApiUrl()!=null && option.getApiUrl().length()>0){
                HiredOptionSubmitTask task = new HiredOptionSubmitTask(screen, option.getId(), option.getApiUrl());
                // The task receives its id and URL through the constructor, so it is started with
                // no arguments.
                task.execute(new String[0]);   
            }else{
               Intent intent = new Intent(screen, ChatListFragment1.class);
               intent.putExtra("bid", screen.bizProfile.getbId());
               intent.putExtra("bName", screen.bizProfile.getbName());
               intent.putExtra("leadId", screen.leadId);
               intent.putExtra("bizPic", screen.bizProfile.getlUrl());
               screen.startActivity(intent);
               screen.finish();
            }
        }
        
    }

}
