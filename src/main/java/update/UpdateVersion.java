package update;

import android.content.Context;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UpdateVersion {
	/**
	 * showToast picks whether the "no update" and timeout results show a toast; a found update always
	 * shows the dialog.
	 */
	public static void updateVersion (final Context mContext, final boolean showToast) {
		// Auto popup is off, so the listener decides when the dialog appears.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		// Checks run on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
				// Status 2 also opens the dialog, handled like 0.
				case 2:
					UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);
					break;
				case 1: // has no update
					if(showToast){
						Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
					}
					break;
				case 3: // time out
					if(showToast){
						Toast.makeText(mContext, "超时", Toast.LENGTH_SHORT).show();
					}
					break;
				default:
					break;
				}
			}
		});
		// Called after the settings and listener are set, so the check uses them.
		UmengUpdateAgent.update(mContext);
	};
}
