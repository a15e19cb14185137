/*
 * Submit handler for the T-shirt redeem form. Once the checks pass, it fills a RechargeInfo from
 * the app, the stored preferences and the form fields, turns it into JSON and runs
 * RedeemRequestTask with it.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.Toast;

import com.soldelor.app.bean.RechargeInfo;
import com.soldelor.media.GsonHolder;

 class TShirtSubmitClickListener implements View.OnClickListener {

	final TShirtScreen screen;

	TShirtSubmitClickListener(TShirtScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
			if(screen.isFormValid()){

				// Checks run in order: all fields filled, a postal code of exactly six characters,
				// a phone of 10 to 14 characters, then network. The first failure shows its toast,
				// so a 15-character phone, for example, is rejected.
				if(screen.zipField.getText().toString().length() == 6){
					if(screen.phoneField.getText().toString().length() >= 10 && screen.phoneField.getText().toString().length() < 15){
						if(AppUtils.isNetworkAvailable()){

							RechargeInfo rechargeInfo = new RechargeInfo();

							rechargeInfo.setVersion(ApplicationLoader.getVersionName());
							// Long.parseLong throws NumberFormatException if the current user id
							// is null or not numeric, which ends the click before the task starts.
							rechargeInfo.setUserId(Long.parseLong(ApplicationLoader.getCurrentUserId()));
							rechargeInfo.setToken(screen.prefs.getString("token", null));
							rechargeInfo.setuId(screen.prefs.getString("uId", null));
							rechargeInfo.setDeviceId(screen.prefs.getString("deviceId", null));
							rechargeInfo.setMoblieNo(screen.phoneField.getText().toString());
							rechargeInfo.setName(screen.nameField.getText().toString());
							rechargeInfo.setType(screen.type);
							rechargeInfo.setId(String.valueOf(screen.rewardId));
							rechargeInfo.setAddress(screen.addressField.getText().toString());
							rechargeInfo.setZipCode(screen.zipField.getText().toString());

							String rechargeJson = GsonHolder.getGson().toJson(rechargeInfo);

							new RedeemRequestTask(screen, rechargeJson).execute();

						}else{
							Toast.makeText(screen, R.string.check_internet_string,Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(screen, "Enter proper mobile number",Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(screen, "Enter proper postal code",Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(screen, "All fields are mandatory", Toast.LENGTH_SHORT).show();
			}

		}
}
