/*
 * Shows one camera device's serial and name and lets the user switch its defence state and its
 * encryption through the Open SDK, with rename and delete popups built alongside. setupDeviceInfo
 * copies mEZDeviceInfo into the views and caches the current states in bSetDefence and bAction.
 * The click handlers and the two AsyncTasks read those flags to decide which way to switch. Each
 * task shows a non-cancelable wait dialog, calls the SDK off the UI thread, and on success flips
 * the stored state and calls setupDeviceInfo again. Turning encryption off first asks for a
 * six-character code, stored in verCode.
 */
package com.garbedor.zzhopen.camera;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.BottomPopupOption;
import com.garbedor.zzhopen.widget.CustomLoadingDialog;

public class CamreaInfoActivity extends Activity {
	/**
	 * Device shown on this screen; both tasks read its serial and write the new state back on
	 * success. While it is null the views stay empty and both flags stay -1.
	 */
	private EZDeviceInfo mEZDeviceInfo = null;
	private View.OnClickListener mOnClickListener;
	private Dialog mWaitDialog;

	/**
	 * Stays -1 until setupDeviceInfo sees defence 0 or 1. A value of 0 makes SetDefenceTask
	 * request open; any other value requests close.
	 */
	int bSetDefence = -1;
	/**
	 * Mirrors getIsEncrypt: 0 means a click enables encryption at once, 1 means a click first asks
	 * for a code, and -1 makes the click do nothing.
	 */
	int bAction = -1;
	String verCode;
	BottomPopupOption bottomPop;
	BottomPopupOption bottomPopupOption;
	ImageView iv_people,iv_jiami;
	Dialog dialog;

	TextView tv_name,tv_id;
	TextView tv_lockname;
	TextView tv_titlePop,tv_popbottom;
	EditText edt_name;
	EZDeviceInfo ezDeviceInfo;

	// Result of renaming the device: 0 = success, 1 = failure
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Both the wait dialog and the rename popup are dismissed whatever the outcome; values
			// of what other than 0 or 1 only dismiss them.
			mWaitDialog.dismiss();
			bottomPopupOption.dismiss();
			if (msg.what == 0) {
				// The new name shown comes from the edit field, not from a fresh read of the
				// device.
				tv_name.setText(edt_name.getText().toString());
				ToastUtil.showCenter(CamreaInfoActivity.this,"名字修改成功");
			} else if (msg.what == 1) {
				ToastUtil.showCenter(CamreaInfoActivity.this,"名字修改失败");
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camrea_info);
		// initData runs first so that setupDeviceInfo, called at the end of initViews, sees any
		// device info it sets.
		initData();
		initViews();
	}


	private void initViews() {
		findViewById(R.id.back_lin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mWaitDialog = new CustomLoadingDialog(this, R.style.custom_dialog);
		// Cannot be dismissed by the user; each task's onPostExecute dismisses it.
		mWaitDialog.setCancelable(false);

		iv_people = (ImageView) findViewById(R.id.defence_toggle_button);
		iv_jiami = (ImageView) findViewById(R.id.encrypt_button);
		// Replaced further down, since a View keeps only its last click listener.
		iv_people.setOnClickListener(mOnClickListener);

		tv_id = (TextView) findViewById(R.id.tv_id);
		tv_name = (TextView) findViewById(R.id.tv_name);

		dialog=new CustomLoadingDialog(this,R.style.custom_dialog);
		TextView iv_sub = (TextView) dialog.findViewById(R.id.iv_sub);
		TextView iv_cancle = (TextView) dialog.findViewById(R.id.iv_cancle);
		EditText edit_vercode = (EditText) dialog.findViewById(R.id.edit_vercode);
		iv_sub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The code must be exactly six characters; otherwise a toast is shown and the
				// dialog stays open.
				if (edit_vercode.getText().toString().length()!=6){
					ToastUtil.showCenter(CamreaInfoActivity.this,"验证码格式错误，请检查");
				}else {
					dialog.dismiss();
					// Assigned before execute so the background thread reads the code just
					// entered.
					verCode=edit_vercode.getText().toString();
					new OpenEncryptTask().execute();
				}
			}
		});
		iv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		iv_people.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("---------------",mEZDeviceInfo.getDefence()+"-------");
				new SetDefenceTask().execute();
			}
		});
		iv_jiami.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bAction==0){
					new OpenEncryptTask().execute();
				}else if(bAction==1){
					dialog.show();
				}
			}
		});

		ImageView iv_del= (ImageView) findViewById(R.id.delete);
		iv_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomPop.showPopupWindow();
			}
		});

		ImageView iv_edt = (ImageView) findViewById(R.id.iv_edt);
		// bottomPop is opened by the delete icon; bottomPopupOption holds the name field and is
		// opened by the edit icon.
		bottomPop=new BottomPopupOption(this, R.layout.popbottom_layout);
		bottomPopupOption = new BottomPopupOption(this, R.layout.basetools_popup_bottom);
		PopupWindow popupWindow = bottomPopupOption.getmPopupWindow();
		PopupWindow pop = bottomPop.getmPopupWindow();
		edt_name = (EditText) popupWindow.getContentView().findViewById(R.id.edt_name);
		edt_name.setText("");
		// Clears the field and caps names at six characters.
		edt_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
		tv_titlePop = (TextView) pop.getContentView().findViewById(R.id.title_pop);
		tv_popbottom = (TextView) pop.getContentView().findViewById(R.id.tv_popobottom);

		ImageView cancle =  (ImageView) popupWindow.getContentView().findViewById(R.id.iv_cancle);
		ImageView submit =  (ImageView) popupWindow.getContentView().findViewById(R.id.iv_submit);
		ImageView iv_exit = (ImageView) pop.getContentView().findViewById(R.id.iv_exit);
		ImageView iv_sub2 = (ImageView) pop.getContentView().findViewById(R.id.iv_sub);
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomPopupOption.dismiss();
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomPopupOption.dismiss();
			}
		});
		iv_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomPop.dismiss();
			}
		});
		iv_sub2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		iv_edt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomPopupOption.showPopupWindow();
			}
		});
		// Runs last so that every view it fills already exists.
		setupDeviceInfo();
	}
	private void setupDeviceInfo(){
		if(mEZDeviceInfo !=null){
			String deviceName = mEZDeviceInfo.getDeviceName();
			tv_id.setText(mEZDeviceInfo.getDeviceSerial());
			tv_name.setText(TextUtils.isEmpty(deviceName) ? "" : deviceName);
			// A value other than 0 or 1 leaves the flag and the icon as they were.
			if(mEZDeviceInfo.getDefence() == 0){
				bSetDefence=0;
				iv_people.setImageResource(R.drawable.closescen);
			}else if(mEZDeviceInfo.getDefence() == 1){
				bSetDefence=1;
				iv_people.setImageResource(R.drawable.openscen);
			}
			if(mEZDeviceInfo.getIsEncrypt() == 0){
				bAction=0;
				iv_jiami.setImageResource(R.drawable.closescen);
			}else if(mEZDeviceInfo.getIsEncrypt() == 1){
				bAction=1;
				iv_jiami.setImageResource(R.drawable.openscen);
			}
		}
	}

	private class SetDefenceTask extends AsyncTask<Boolean, Void, Boolean> {

		private int mErrorCode  = 0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mWaitDialog.show();
		}
		@Override
		protected Boolean doInBackground(Boolean... params) {
			Boolean ret = false;
			try {
				// The direction comes from the cached flag, not a fresh read. If the call throws,
				// ret stays false and the error code is kept for onPostExecute.
				ret = MyApplication.getOpenSDK().setDefence(mEZDeviceInfo.getDeviceSerial(),
						bSetDefence==0 ? EZConstants.EZDefenceStatus.EZDefence_IPC_OPEN : EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE);
			} catch (BaseException e) {
				mErrorCode = e.getObject().errorCode;
				e.printStackTrace();
			}
			return ret;
		}

		@Override
		protected void onPostExecute(Boolean ret) {
			super.onPostExecute(ret);
			mWaitDialog.dismiss();
			if (ret) {
				// Example: a cached defence of 0 requests open, success stores 1, and
				// setupDeviceInfo then sets bSetDefence to 1 and the open icon, so the next click
				// requests close.
				mEZDeviceInfo.setDefence(bSetDefence==0 ? 1 : 0);
				ezDeviceInfo.setDefence(bSetDefence==0 ? 1 : 0);
				setupDeviceInfo();
			}
			else {
				// If the SDK returns false without throwing, mErrorCode is still 0 and the default
				// toast is shown. 110002 and 120004 both go to the session handler.
				switch (mErrorCode) {
					case 110002:
						ActivityUtils.handleSessionException(CamreaInfoActivity.this);
						break;
					case 120004:
						ActivityUtils.handleSessionException(CamreaInfoActivity.this);
						break;
					case 120006:
						ToastUtil.showCenter(CamreaInfoActivity.this,getString(R.string.encrypt_password_open_fail_networkexception));
						break;
					default:
						ToastUtil.showCenter(CamreaInfoActivity.this,getString(R.string.encrypt_password_open_fail));
				}
			}
		}
	}

	private class OpenEncryptTask extends AsyncTask<Boolean, Void, Boolean> {

		private int mErrorCode  = 0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mWaitDialog.show();
		}
		@Override
		protected Boolean doInBackground(Boolean... params) {
			try {
				if(bAction==0) {
					// Enabling passes a fixed string literal and true; disabling passes the user's
					// verCode and false.
					MyApplication.getOpenSDK().setDeviceEncryptStatus(mEZDeviceInfo.getDeviceSerial(), "XXXXXX", true);
					// ezDeviceInfo is updated here on the background thread, while mEZDeviceInfo
					// is updated later on the UI thread in onPostExecute.
					ezDeviceInfo.setIsEncrypt(1);
				}else if(bAction==1){
					MyApplication.getOpenSDK().setDeviceEncryptStatus(mEZDeviceInfo.getDeviceSerial(), verCode, false);
					ezDeviceInfo.setIsEncrypt(0);
				}
			} catch (BaseException e) {
				mErrorCode = e.getObject().errorCode;
				// Any BaseException ends the task as a failure and keeps its code for the switch
				// below.
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean ret) {
			super.onPostExecute(ret);
			mWaitDialog.dismiss();
			if (ret) {
				// Example: with bAction 1, encryption is stored as 0, so setupDeviceInfo sets
				// bAction to 0 and shows the closed icon.
				mEZDeviceInfo.setIsEncrypt(bAction == 0 ? 1 : 0);
				setupDeviceInfo();
			}
			else {
				switch (mErrorCode) {
					case 110002:
						ActivityUtils.handleSessionException(CamreaInfoActivity.this);
						break;
					case 120004:
						ActivityUtils.handleSessionException(CamreaInfoActivity.this);
						break;
					case 120006:
						ToastUtil.showCenter(CamreaInfoActivity.this,getString(R.string.encrypt_password_open_fail_networkexception));
						break;
					// Only this task has a case for 400036, which is shown as a wrong-code toast.
					case 400036:
						ToastUtil.showCenter(CamreaInfoActivity.this,"验证码错误");
						break;
					default:
						ToastUtil.showCenter(CamreaInfoActivity.this,"操作失败");
				}
			}
		}
	}

	private void initData() {

	}
}
