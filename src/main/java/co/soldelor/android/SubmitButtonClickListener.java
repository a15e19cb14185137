/*
 * Handles the Send button. Only when form.validatePage passes does it turn every widget collection
 * the form keeps into QA objects, each carrying the question id and type from that widget's
 * TagData tag. The collections are spinners, text fields, checkbox groups, address fields, radio
 * groups, date-time pairs, autocomplete fields and seek bars, and the list follows that order. The
 * list goes into a LeadResponse together with device and user ids from preferences, the
 * sub-category id and the business id. That response is serialized to JSON and handed to a
 * LeadPostTask, which is then executed.
 */
package co.soldelor.android;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.soldelor.app.UI.RobotoAutoCompleteTextView;
import com.soldelor.app.bean.AddressPojo;
import com.soldelor.app.bean.LeadResponse;
import com.soldelor.app.bean.QA;
import com.soldelor.app.bean.QuestionOptions;
import com.soldelor.app.bean.TagData;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;
import java.util.List;

/** Called when the user clicks the Send button */
class SubmitButtonClickListener implements View.OnClickListener{
	
	final LeadForm form;
	
	SubmitButtonClickListener(LeadForm form){
		
		this.form = form; 
	}
	
	@Override
	public void onClick(View view){
			
		// Logged before validation, so invalid attempts are counted too.
		form.tracker.trackEvent("LeadFormScreen","submit_button_clicked","Leadrequested", null, null);
	
		//Validate the form
		boolean valid = form.validatePage();
		
		//if valid then allow the send request
		if(valid){	
			
		LeadResponse lr = new LeadResponse(); 
		
		List<QA> listQA = new ArrayList<QA>();
		
		if((form.spinners!=null)&&(form.spinners.size()>0)){
				
			for(int i=0;i<form.spinners.size();i++){
				
				TagData tad = (TagData) form.spinners.get(i).getTag();
				
				// The selected item is cast to QuestionOptions. Each spinner yields one QA whose
				// option list holds exactly one id.
				QuestionOptions qo = (QuestionOptions)form.spinners.get(i).getSelectedItem();
				
				QA qa = new QA();
				
				List<Integer> optionIdList = new ArrayList<Integer>();
				
				optionIdList.add(qo.getOptionId());
				
				qa.setQuestionId(tad.getQuestionId());
				
				qa.setQuestionType(tad.getQuestionType());
				
				qa.setOptionId(optionIdList);
				
				listQA.add(qa);	
				
			}
		}
		
		if((form.editTexts!=null)&&(form.editTexts.size()>0)){
				
			for(int i=0;i<form.editTexts.size();i++){
				
				TagData tad = (TagData) form.editTexts.get(i).getTag();
				
				QA qa = new QA();
				
				// The answer is the raw text and may be empty for optional questions.
				qa.setAnswer(form.editTexts.get(i).getText().toString());
				
				qa.setQuestionId(tad.getQuestionId());
				
				qa.setQuestionType(tad.getQuestionType());
				
				listQA.add(qa);	
				
			}
		}
		
		if((form.checkBoxGroups!=null)&&(form.checkBoxGroups.size()>0)){
			
			// qa is replaced for every checkbox, so each group's QA takes its id and type from the
			// group's last box. The option list gathers the ids of checked boxes: boxes with ids
			// 4, 7 and 9, with 4 and 9 checked, give [4, 9].
			QA qa = null;
				
				for(int i=0;i<form.checkBoxGroups.size();i++){
			
			 List<CheckBox> cbGroup = form.checkBoxGroups.get(i);
			
			 List<Integer> optionIdList = new ArrayList<Integer>();
			 
			 for(int j=0;j<cbGroup.size();j++){ 
				 	
				 qa = new QA();
				
				 TagData tad = (TagData) cbGroup.get(j).getTag();
					
				 qa.setQuestionId(tad.getQuestionId());
					
				 qa.setQuestionType(tad.getQuestionType());
				
				 if(cbGroup.get(j).isChecked()){
					
				 optionIdList.add(tad.getOptionId());
				
			}
			 }
			 
			qa.setOptionId(optionIdList); 
				 
			listQA.add(qa);	
			
		}
				
		}
		
		if((form.addressFields!=null)&&(form.addressFields.size()>0)){
				
			for(int i=0;i<form.addressFields.size();i++){
			
			// Each address list is read as five fields in the order building, postal code, city,
			// state, country. The question id comes from the building field's tag.
			List<EditText> addressList = form.addressFields.get(i);
			 
			if((addressList!=null)&&(addressList.size()>0)){
				
				QA qa = new QA();
					
				EditText buildingName = addressList.get(0);
				
				EditText postalCode = addressList.get(1);
				
				EditText cityName = addressList.get(2);
				
				EditText stateName = addressList.get(3);
				
				EditText country = addressList.get(4);
			
				AddressPojo add = new AddressPojo();
				
				add.setBuildingName(buildingName.getText().toString());
					
				add.setPinCode(postalCode.getText().toString());
					
				add.setCity(cityName.getText().toString());
				
				add.setState(stateName.getText().toString());
				
				add.setCountry(country.getText().toString());	
				
				TagData tad = (TagData)buildingName.getTag();
					
				qa.setQuestionId(tad.getQuestionId());
					
				qa.setQuestionType(tad.getQuestionType());
					
				qa.setAddress(add);
				
				listQA.add(qa);
			}
			
		}
				
		}
		
		if((form.radioGroups!=null)&&(form.radioGroups.size()>0)){
		
				for(int i=0;i<form.radioGroups.size();i++){
					
						QA qa = new QA();
						
						RadioGroup rg = form.radioGroups.get(i);
						
						TagData tad = (TagData) rg.getTag();
						
						qa.setQuestionId(tad.getQuestionId());
						
						qa.setQuestionType(tad.getQuestionType());
						
						List<Integer> optionIds = new ArrayList<Integer>();
						
						int checkedRadioButtonId = rg.getCheckedRadioButtonId();
						
						// When nothing is checked the id is -1, so findViewById yields null and
						// the question is left out of the list entirely.
						RadioButton rb = (RadioButton)form.findViewById(checkedRadioButtonId);
						
						if(rb!=null){
							
							// The checked button's tag holds its option id as an Integer.
							optionIds.add(((Integer)rb.getTag()).intValue());
								
							qa.setOptionId(optionIds);
							
							listQA.add(qa);
							
						}
			}
		}
		
		if((form.dateTimeFields!=null)&&(form.dateTimeFields.size()>0)){
			
				for(int i=0;i<form.dateTimeFields.size();i++){
				
				QA qa = new QA();
				
				List<EditText> dtFields = form.dateTimeFields.get(i);
				
				EditText date = dtFields.get(0);
			
				EditText time = dtFields.get(1);
			
				TagData tad = (TagData)date.getTag(); 
					
				qa.setQuestionId(tad.getQuestionId());
				
				qa.setQuestionType(tad.getQuestionType());
				
				// The answer is the date text and the time text joined by one space; the leading
				// empty string only forces string concatenation.
				qa.setAnswer(""+date.getText().toString()+" "+time.getText().toString());
		
				listQA.add(qa);		
				
			}
			}
			
		if((form.autoCompleteFields!=null)&&(form.autoCompleteFields.size()>0)){
				
				for(int i=0;i<form.autoCompleteFields.size();i++){
				
				QA qa = new QA();
					
				RobotoAutoCompleteTextView autCmTv = form.autoCompleteFields.get(i);
					
				TagData tad = (TagData)autCmTv.getTag(); 
					
				qa.setAnswer(autCmTv.getText().toString());
					
				qa.setQuestionId(tad.getQuestionId());
					
				qa.setQuestionType(tad.getQuestionType());
			
				listQA.add(qa);	
			
		}
			}
		
		if((form.seekBars!=null) && (form.seekBars.size()>0)){
		
				for(int i=0;i<form.seekBars.size();i++){
			
				QA qa = new QA();
			
				TagData td = (TagData) form.seekBars.get(i).getTag();
			
				// Progress is sent as a decimal string; progress 7 becomes "7".
				qa.setAnswer(""+form.seekBars.get(i).getProgress());
			
				qa.setQuestionId(td.getQuestionId());
			
				qa.setQuestionType(td.getQuestionType());
			
				listQA.add(qa);
		}
				
		}


		
		lr.setAnswerList(listQA);
		
		// A missing preference key gives a null id, because the default is null.
		lr.setDeviceId(form.preferences.getString("deviceId",null));
		
		lr.setSubCatId(form.subCategoryId);
		
		lr.setUserId(form.preferences.getString("userId",null));
		
		lr.setbId(form.bizProfile.getbId()); 
		
	    // Serializes the whole LeadResponse, answers included, into the JSON body.
	    String json = GsonHolder.getGson().toJson(lr);
	    
	    if(AppConfig.debug){
	    	
	    	// The full JSON is logged only when AppConfig.debug is set.
	    	Log.d(getClass().getName(),"user json for lead===== "+json);
	    }
	    	
	    LeadPostTask lpt = new LeadPostTask(form,json);
	    
	    // The JSON reaches LeadPostTask through its constructor, so execute is given an empty
	    // String array.
	    lpt.execute(new String[0]);
		}
		
}
	}
