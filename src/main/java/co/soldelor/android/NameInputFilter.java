/*
 * Filters edits by insertion position. At position 0, an insert whose first character is in
 * activity.allowedChars is rejected. Positions 1 to 9 accept anything, and later positions reject
 * all input.
 */
package co.soldelor.android;

import android.text.InputFilter;
import android.text.Spanned;

class NameInputFilter implements InputFilter {
    final EditProfileActivity activity;
    NameInputFilter(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) 
     {
         if(dstart==0){
             if(source!=null && source.length() > 0 && activity.allowedChars.contains(source.charAt(0)+"")){
                         return "";
                  }
         }
         else if(dstart <= 9){
             return null;
         }
         else{
                    return "";
         } 
         return null;
     }
}
