/*
 * Opens SignUpScreen from the intro with fromIntro set, then finishes the intro. The launched flag
 * makes repeated taps start it only once.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class IntroSignUpClickListener implements android.view.View.OnClickListener{

    final IntroScreen activity;

    IntroSignUpClickListener(IntroScreen activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(!activity.launched){
            activity.launched = true;
            Intent intent = new Intent(activity, SignUpScreen.class);
            intent.putExtra("fromIntro", true);
            activity.startActivity(intent);
            activity.finish();
         }
    }
}
