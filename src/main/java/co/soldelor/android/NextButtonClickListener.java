/*
 * Handles the Next button of a paged lead form. It hides the keyboard, logs an event and looks up
 * the Page at the pager's current screen. Depending on the page's numeric type, it checks that a
 * required answer is present before scrolling one screen on and calling form.updateButtons. Most
 * types read a TagData stored as the view's tag, where an isMandatory value of 1 means the answer
 * is required. A failed check shows a Toast and leaves the pager where it is. Advancing happens
 * only while the current screen index is below form.formLists.size().
 */
package co.soldelor.android;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.soldelor.app.UI.RobotoAutoCompleteTextView;
import com.soldelor.app.bean.Page;
import com.soldelor.app.bean.TagData;

import java.util.List;

/** Called when the user clicks the Next button; moves on once the current question is answered */
class NextButtonClickListener implements View.OnClickListener{
	
	final LeadForm form;
	
	NextButtonClickListener(LeadForm form){
		this.form = form; 
	}
	
	@Override
	public void onClick(View view){
	   //Hide the keyboard
	
	AppUtils.hideKeyboard(form.getCurrentFocus());
	
	// Logged before any check, so every tap is recorded whether or not the page advances.
	form.tracker.trackEvent("LeadFormScreen","next_button_clicked","LeadFormScreen", null, null);
	
	// Assumes form.pages holds one Page per pager screen, in screen order.
	Page p= form.pages.get(form.pager.getCurrentScreen());
	
	// Type 2 is a plain text field. A required field passes with any non-empty text, including
	// spaces only.
	if(2==p.getType()){
		
		EditText et = (EditText)p.getView(); 
		
		TagData td = (TagData)et.getTag();
		
			if(td.getIsMandatory()==1){
		
				if(et.getText().toString().length()>0){
					
					// Worked example: with 5 entries in formLists, screen 4 passes (4 < 5) and
					// scrolls to 5, while screen 5 does not move.
					if(form.pager.getCurrentScreen() < form.formLists.size()){
					
						form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
						form.updateButtons();
					}
			}else{
					
			Toast.makeText(form,"Please provide the asked information", Toast.LENGTH_SHORT).show();
			}
			}else{
				
				if(form.pager.getCurrentScreen() < form.formLists.size()){
					
					form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
					form.updateButtons();
			}	
			}
	}else if((8==p.getType()) || (12==p.getType())) {
	
		// Types 8 and 12 both use a RadioGroup. getCheckedRadioButtonId returns -1 when no button
		// is checked, which fails a required page.
		RadioGroup rg = (RadioGroup)p.getView();
		
		TagData td = (TagData) rg.getTag();
	
		int mand = td.getIsMandatory();
	
		int radioId = rg.getCheckedRadioButtonId();
	
		if(mand == 1){
				
			if(radioId == -1){
				Toast.makeText(form,"Please choose one of the option", Toast.LENGTH_LONG).show();
			}else{
				if(form.pager.getCurrentScreen() < form.formLists.size()){
	        		
					form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
	    			form.updateButtons();
	        }
			}
		}else{
			if(form.pager.getCurrentScreen() < form.formLists.size()){
        		
				form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
    			form.updateButtons();
        }
		}
			
	}else if(5 == p.getType()){
		
		// A mandatory checkbox page needs at least one checked box.
		List<CheckBox> checkBoxes = p.getListCheck();
		
		// The isMandatory flag is not read here. A checkbox page always needs at least one box
		// checked, as decided by form.isAnyOptionChecked.
		if(form.isAnyOptionChecked(checkBoxes)){
			
			if(form.pager.getCurrentScreen() < form.formLists.size()){
        		
				form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
    			form.updateButtons();
        }
			
		}else{
			Toast.makeText(form,"Please choose one of the option", Toast.LENGTH_SHORT).show();
		}
		
	}else if(1==p.getType()){
		
			// Type 1 is a spinner. A required spinner fails only when getSelectedItem is null, for
			// example when its adapter is empty.
			Spinner spinner = (Spinner) p.getView(); 
		
			TagData td = (TagData) spinner.getTag();
		
			int mand = td.getIsMandatory();
			
			if(mand==1){
		
				if(spinner.getSelectedItem()!= null){
			
					if(form.pager.getCurrentScreen() < form.formLists.size()){
				
						form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
						form.updateButtons();
				}
			
				}else{
			
				Toast.makeText(form,"Please choose one of the option", Toast.LENGTH_SHORT).show();
					
			}
			}else{
				if(form.pager.getCurrentScreen() < form.formLists.size()){
            		
					form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
        			form.updateButtons();
            }
			}
		
	}else if(3 ==p.getType()){
		
		// Type 3 is a seek bar. A progress of 0 counts as no answer, so a required bar must be
		// moved off zero; progress 3 passes.
		SeekBar seekBar = (SeekBar) p.getView();
		
		TagData td = (TagData)seekBar.getTag();
		
		if(td.getIsMandatory()==1){
		
			if(seekBar.getProgress()!=0){
				
				if(form.pager.getCurrentScreen() < form.formLists.size()){
					
					form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
					form.updateButtons();
				}
			
				
			}else{
					
				Toast.makeText(form,"Please provide the asked information", Toast.LENGTH_SHORT).show();
			}
		}else{
			
			if(form.pager.getCurrentScreen() < form.formLists.size()){
				
				form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
				form.updateButtons();
			}
			
		}
		
	}
	else if(6==p.getType()){
		
		// Type 6 is an autocomplete field used for location. The text must be non-null and
		// non-empty.
		RobotoAutoCompleteTextView actv = (RobotoAutoCompleteTextView) p.getView(); 
		
		TagData td = (TagData) actv.getTag();
	
		if(td.getIsMandatory()==1){
			
			if(actv.getText() !=null && actv.getText().toString().length()>0){
				
				if(form.pager.getCurrentScreen() < form.formLists.size()){
				
					form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
					form.updateButtons();
				}
			
			}else{
				
				Toast.makeText(form,"Please provide your location", Toast.LENGTH_SHORT).show();
			}
		
			
		}else{
			
			if(form.pager.getCurrentScreen() < form.formLists.size()){
				
				form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
				form.updateButtons();
			}
	}
		
		}else if(7 ==p.getType()){
			
			EditText et = (EditText)p.getView(); 
			
			TagData td = (TagData)et.getTag();
			
			int mand = td.getIsMandatory();
			
			int pos = td.getPosition();
			
			// Type 7 finds its date and time pair through the TagData position. Only the first
			// field, the date, is checked, so the time may be empty.
			List<EditText> listDateTime = form.dateTimeFields.get(pos);
			
			EditText dateTxt = listDateTime.get(0);
		
					
				if(mand == 1){
					
					if((dateTxt.getText()!= null)&&(dateTxt.getText().toString().length()>0)){
						if(form.pager.getCurrentScreen() < form.formLists.size()){
							
						form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
						
						form.updateButtons();
						}
						
					}else{
						
						Toast.makeText(form,"Please set date and time", Toast.LENGTH_SHORT).show();
					}
					
				}else{
					
					if(form.pager.getCurrentScreen() < form.formLists.size()){
						
						form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
					}
					
					// In this branch updateButtons runs even when no scroll happens, unlike in the
					// required branches.
					form.updateButtons();
					
				}
							
		}else if(11 == p.getType()){
		
		EditText et = (EditText)p.getView(); 
		
		TagData td = (TagData)et.getTag();
				
		int pos = td.getPosition();
		
		int mand = td.getIsMandatory(); 
		
		if(mand==1){
			
			// Type 11 is an address page. The field list comes from addressFields at the tag's
			// position: index 0 is the building name and index 1 is the postal code.
			List<EditText> fields = form.addressFields.get(pos);
					
			// If the list is null or empty, nothing happens: there is no toast and no scroll.
			if((fields!=null) && (fields.size()>0)){
				
				EditText pinCode = fields.get(1);//postal code
				
				EditText buildingName = fields.get(0);
				
				// Passes only when form.isAddressValid accepts the postal code and the building
				// name is non-empty.
				if(form.isAddressValid(pinCode)&&(buildingName.getText()!=null) && (buildingName.getText().toString().length()>0)){
					
					if(form.pager.getCurrentScreen() < form.formLists.size()){
						
						form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
						form.updateButtons();
				}
				}else{
					
					Toast.makeText(form,"Please fill your complete address", Toast.LENGTH_SHORT).show();
				}
				
			}
					
				
		}else{
			
			if(form.pager.getCurrentScreen() < form.formLists.size()){
				
				form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
			}
			
			form.updateButtons();
		}
		
	}else{
		// Any other page type advances without a check.
		if(form.pager.getCurrentScreen() < form.formLists.size()){
			
			form.pager.scrollToScreen(form.pager.getCurrentScreen()+1, -1);
		}
		
		form.updateButtons();
	}
}
	}
