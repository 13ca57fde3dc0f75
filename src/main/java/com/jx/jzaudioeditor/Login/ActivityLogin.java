/*
 * Runs the sign-in screen, where a user logs in with a phone number or email plus a one-time code,
 * or through WeChat or QQ. Code requests and confirmations go through the ILogin instances from
 * FactoryLogin, with a map signed over the fields put before the sign entry. A confirmed u_id is
 * used to fetch user data. On success the u_id is saved to preferences, any pending post-login
 * behaviour runs and the screen closes. Each action except back first needs the agreement checkbox
 * ticked. If it is not ticked, a dialog offers to tick it and then replay the same action. QQ
 * sign-in chains Tencent SDK callbacks, then an OkHttp request on JobExecutor and then a user-data
 * fetch.
 */
package com.jx.jzaudioeditor.Login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitManage;
import com.jx.jzaudioeditor.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzaudioeditor.Other.ActivityHiddenPolicy;
import com.jx.jzaudioeditor.Other.ActivityUserAgree;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.wxapi.WXEntryActivity;
import com.jx.jzaudioeditor.wxapi.WxAPI;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogin extends AppCompatActivity implements View.OnClickListener {
	
	/**
	 * Routing values read from the launching Intent in initFromFlag; in this class they are used
	 * only on the WeChat path, where they are copied into WXEntryActivity's static fields.
	 */
	private String JumpActivity = null;
	private boolean isBusiness = false;
	private TextView tv_customMultiHyperLink; // 隐私政策文本
	private LinearLayout btn_back;
	private TextView tv__getcode_id;
	private EditText et_username;
	private EditText et_usercode;
	private Button btn_login; // 登录按钮
	private CheckBox checkBox; // 勾选隐私政策
	private UtilsCountDownTimer mCountDownTimerUtils; // 倒计时
	private View loading;
	private ImageButton btn_WXLogin;
	private ImageButton btnQQLogin;
	private ImageView iv_number_clear; // 手机号清除按钮
	private ImageView iv_code_clear; // 验证码清除按钮
	private int noBusiness_loginType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		// Order matters: initFromFlag and initialize must run before listeners are attached,
		// because the calls below dereference the views that initialize looks up.
		setStateBar();
		initFromFlag();
		initialize();
		
		tv__getcode_id.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		btn_WXLogin.setOnClickListener(this);
		btnQQLogin.setOnClickListener(this);
		iv_number_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_username.setText("");
			}
		});
		iv_code_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_usercode.setText("");
			}
		});
		
		// The same span builder is used for the dialog text, so both prompt strings must keep the
		// titles at the fixed offsets used in getClickableSpan.
		tv_customMultiHyperLink.setText(getClickableSpan("我已阅读并接受 《用户协议》 和 《隐私政策》 ", 12));
		tv_customMultiHyperLink.setMovementMethod(LinkMovementMethod.getInstance());
		// When the source contains a character matched by the negated class, every such character
		// is stripped and the rest is kept. Returning null accepts the input unchanged. For
		// example, a pasted "a b" arrives as "ab", since a space is outside the allowed set.
		final InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) { // 设置过滤表情
				Pattern pattern = Pattern.compile("[^a-zA-Z0-9@-–_./-]");
				Matcher matcher =pattern.matcher(source.toString());
				if(matcher.find()){
					return matcher.replaceAll("");
				}
				return null;
			}
		};
		et_username.setFilters(new InputFilter[]{filter});
		// Each field has its own watcher, and both drive the same login button.
		et_username.addTextChangedListener(new myTextWatcher(iv_number_clear,et_username));
		et_usercode.addTextChangedListener(new myTextWatcher(iv_code_clear,et_usercode));
	}
	
	/**
	 * Enables the login button and shows the field's clear icon while the watched field is
	 * non-empty. The button state therefore follows whichever field changed last. Typing a number
	 * enables login even with an empty code, and clearing the code disables it even with a number
	 * present. checkInput still rejects empty fields on click.
	 */
	private class myTextWatcher implements TextWatcher {
		private final ImageView iv_clear;
		private final EditText et_user_data;
		
		public myTextWatcher(ImageView iv_clear, EditText et_edit) {
			this.iv_clear = iv_clear;
			this.et_user_data = et_edit;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			if (et_user_data.getText().toString().length() > 0) {
				btn_login.setTextColor(getResources().getColor(R.color.white));
				btn_login.setEnabled(true);
				iv_clear.setVisibility(View.VISIBLE);
			} else {
				btn_login.setTextColor(Color.parseColor("#66FFFFFF"));
				btn_login.setEnabled(false);
				iv_clear.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Makes the status bar translucent, then sizes a placeholder view to the status-bar height so
	 * the layout below starts under it instead of behind it.
	 */
	private void setStateBar() {
		UtilsSystem.setTranslucentStatus(this);
		View view = findViewById(R.id.ll_login_view);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = UtilsSystem.getStatusHeight(this);
		view.setLayoutParams(params);
	}
	
	/**
	 * Defaults when the extras are absent: no jump target, not business, and login type 3.
	 */
	private void initFromFlag() {
		Intent intent = getIntent();
		JumpActivity = intent.getStringExtra("jumpActivity");
		isBusiness = intent.getBooleanExtra("is_business",false);
		noBusiness_loginType = intent.getIntExtra("noBusiness_loginType",3);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.w("TAG", "LoginonDestroy");
		// Cancels a running countdown so its ticks stop writing to the text view, and restores the
		// get-code label.
		if (mCountDownTimerUtils != null) {
			tv__getcode_id.setText("获取验证码");
			tv__getcode_id.setClickable(true);
			mCountDownTimerUtils.cancel();
			mCountDownTimerUtils = null;
		}
	}
	
	/**
	 * Drives the get-code label during the resend wait. Each tick keeps the label unclickable and
	 * shows the whole seconds left. When the countdown finishes, the label becomes clickable
	 * again.
	 */
	private class UtilsCountDownTimer extends CountDownTimer {
		
		/**
		 * @param millisInFuture    The number of millis in the future from the call
		 *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
		 *                          is called.
		 * @param countDownInterval The interval along the way to receive
		 *                          {@link #onTick(long)} callbacks.
		 */
		public UtilsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		/**
		 * Callback fired on regular interval.
		 *
		 * @param millisUntilFinished The amount of time until finished.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			//设置不可点击
			tv__getcode_id.setClickable(false);
			// Integer division truncates, so 45300 ms left shows 45.
			String textcode = "重新发送(" + millisUntilFinished / 1000l + ")";
			tv__getcode_id.setText(textcode);
		}
		
		/**
		 * Callback fired when the time is up.
		 */
		@Override
		public void onFinish() {
			//重新给Button设置文字
			tv__getcode_id.setText("重新获取验证码");
			//设置可点击
			tv__getcode_id.setClickable(true);
		}
	}
	
	private void initialize() {
		tv_customMultiHyperLink = findViewById(R.id.TV);
		tv__getcode_id = findViewById(R.id.tv__getcode_id);
		et_username = findViewById(R.id.et_register_username_id);
		et_usercode = findViewById(R.id.et_register_code_id);
		btn_login = findViewById(R.id.login);
		checkBox = findViewById(R.id.checkbox);
		btn_back = findViewById(R.id.register_back_login);
		loading = findViewById(R.id.user_info_loading);
		btn_WXLogin = findViewById(R.id.btn_WXLogin);
		btnQQLogin = findViewById(R.id.btn_QQLogin);
		iv_number_clear = findViewById(R.id.iv_number_clear);
		iv_code_clear =  findViewById(R.id.iv_code_clear);
	}

	@Override
	public void onClick(View view) {
		// Back closes the screen only while no request is in flight; this check comes before the
		// network check so back works offline.
		if (view.getId() ==R.id.register_back_login && loading.getVisibility() != View.VISIBLE) {
			finish();
			return;
		}
		// With no network, every other button is ignored after a toast, including login, WeChat
		// and QQ.
		if (!UtilsSystem.isNetWorkConn(getApplicationContext())) {
			new UtilsToast(this, "当前网络不可用").show(Toast.LENGTH_SHORT, Gravity.CENTER);
			return;
		}
		if (view.getId() ==R.id.tv__getcode_id) {
			// 120000 ms with 1000 ms ticks gives a two-minute resend wait. A new timer is created
			// on every click, but it is only started when the input is valid.
			mCountDownTimerUtils = new UtilsCountDownTimer(120000, 1000);
			String userdata = et_username.getText().toString();
			// isNumeric also accepts an empty string, so an empty field takes the phone branch and
			// gets the phone-format toast.
			if (isNumeric(userdata)) {
				if (isMobile(userdata)) {
					// A fresh code resets the failed-confirmation count used in nextLogin.
					errorTimes = 0;
					sentPhoneRequest(userdata);
					mCountDownTimerUtils.start();
				} else {
					new UtilsToast(this, "手机号码格式不正确").show(Toast.LENGTH_SHORT, Gravity.CENTER);
					return;
				}
			} else {
				if (isEmail(userdata)) {
					errorTimes = 0;
					sentEmailRequest(userdata);
					mCountDownTimerUtils.start();
				} else {
					new UtilsToast(this, "邮箱格式不正确").show(Toast.LENGTH_SHORT, Gravity.CENTER);
					return;
				}
			}
		}
		if (view.getId() ==R.id.login) {
			if (checkBox.isChecked()) {
				if (checkInput()) {
					handleConfirm();
				}
			} else {
				showFirstDialog(ID_CLICK);
			}
		}
		if (view.getId() == R.id.btn_WXLogin) {
			// Disabled first to block double taps. Every path that does not finish the screen must
			// re-enable it, which is why the dialog's cancel button re-enables it too.
			btn_WXLogin.setEnabled(false);
			if (checkBox.isChecked()) {
				boolean haveWXApp = WxAPI.longWx();
				if (haveWXApp) {
					// These static fields are the only channel shown here for handing the routing
					// values on; they are set before finish so they are in place when this
					// activity goes away.
					WXEntryActivity.JumpActivity = JumpActivity;
					WXEntryActivity.IsBusiness = isBusiness;
					WXEntryActivity.noBusiness_loginType = noBusiness_loginType;
					finish();
				} else {
					btn_WXLogin.setEnabled(true);
				}
			} else {
				showFirstDialog(WECHAT_CLICK);
			}
		}
		if (view.getId() == R.id.btn_QQLogin) {
			if (checkBox.isChecked()) {
				QQLogin();
			} else {
				showFirstDialog(QQ_CLICK);
			}
		}
	}
	
	/**
	 * Builds the email code request. sign is computed last, over Email, version_information, m_id
	 * and the 32-character nonce, so any field added after it would be outside the signature. Only
	 * errors are reported; success and timeout are silent, and the countdown started by onClick
	 * keeps running.
	 */
	private void sentEmailRequest(String userdata) {
		HashMap<String, String> map = new HashMap<>();
		map.put("Email", userdata);
		map.put("version_information", BeanServerInfo.getInstance().getVersion_information());
		map.put("m_id", BeanUserInfo.getInstance().getM_id());
		map.put("nonce_str", UtilsUrlParam.getRandomString(32));
		map.put("sign", UtilsUrlParam.mapToMD5(map));
		ILoginEmail.SentCode(map, new ILogin.SentCodeCallBack() {
			@Override
			public void success() {
			
			}
			
			@Override
			public void overTime() {
			
			}
			
			@Override
			public void error(String errorMsg) {
				errorToast(errorMsg);
			}
		});
	}
	
	/**
	 * Same as sentEmailRequest but keyed by phone and sent through the phone API.
	 */
	private void sentPhoneRequest(String userdata) {
		HashMap<String, String> map = new HashMap<>();
		map.put("phone", userdata);
		map.put("version_information", BeanServerInfo.getInstance().getVersion_information());
		map.put("m_id", BeanUserInfo.getInstance().getM_id());
		map.put("nonce_str", UtilsUrlParam.getRandomString(32));
		map.put("sign", UtilsUrlParam.mapToMD5(map));
		ILoginPhone.SentCode(map, new ILogin.SentCodeCallBack() {
			@Override
			public void success() {
			
			}
			
			@Override
			public void overTime() {
			
			}
			
			@Override
			public void error(String errorMsg) {
				errorToast(errorMsg);
			}
		});
	}

	/**
	 * Returns true only for a non-empty code with a valid phone number or email, checked in that
	 * order, and shows one toast for the first problem found. For example, "12345678901" passes as
	 * a phone number, while "2345" is numeric but fails isMobile.
	 */
	private boolean checkInput() {
		String userdata = et_username.getText().toString();
		if (TextUtils.isEmpty(userdata)) {
			new UtilsToast(this, "请输入手机或邮箱号").show(Toast.LENGTH_SHORT, Gravity.CENTER);
		} else if (TextUtils.isEmpty(et_usercode.getText().toString())) {
			new UtilsToast(this, "请输入验证码").show(Toast.LENGTH_SHORT, Gravity.CENTER);
		} else if (isNumeric(userdata)) {
			if (!isMobile(userdata)) {
				new UtilsToast(this, "手机号码格式不正确").show(Toast.LENGTH_SHORT, Gravity.CENTER);
			} else {
				return true;
			}
		} else {
			if (!isEmail(userdata)) {
				new UtilsToast(this, "邮箱格式不正确").show(Toast.LENGTH_SHORT, Gravity.CENTER);
			} else {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The checkbox is checked again because the dialog path calls this after ticking it
	 * programmatically.
	 */
	private void handleConfirm(){
		if (checkBox.isChecked()) {
			nextLogin();
		} else {
			showFirstDialog(ID_CLICK);
		}
	}

	/**
	 * Failed confirmations since the last code request. Five errors show the server message as the
	 * count goes from 0 to 5, and the sixth and later show the expired-code message.
	 */
	private int errorTimes = 0;

	private void nextLogin() {
		checkBox.setClickable(false);
		String userdata = et_username.getText().toString();
		String code = et_usercode.getText().toString();
		
		HashMap<String, String> map = new HashMap<>();
		map.put("m_id", BeanUserInfo.getInstance().getM_id());
		map.put("version_information", BeanServerInfo.getInstance().getVersion_information());
		map.put("nonce_str", UtilsUrlParam.getRandomString(32));
		// Numeric input goes to the phone API with v_code and phone; anything else goes to the
		// email API with EmailCode and Email. In both cases sign is added last so it covers every
		// other entry.
		if (isNumeric(userdata)) {
			map.put("v_code", code);
			map.put("phone", userdata);
			map.put("sign", UtilsUrlParam.mapToMD5(map));
			ILoginPhone.ConfirmCode(map, new ILogin.ConfirmCallBack() {
				@Override
				public void success(String u_id) {
					idLogin(u_id);
				}
				
				@Override
				public void overTime() {
				
				}
				
				@Override
				public void error(String errorMsg) {
					if (errorTimes >= 5){
						errorToast("验证码失效，请重新获取");
					}else {
						errorTimes++;
						errorToast(errorMsg);
					}
				}
			});
		} else {
			map.put("EmailCode", code);
			map.put("Email", userdata);
			map.put("sign", UtilsUrlParam.mapToMD5(map));
			ILoginEmail.ConfirmCode(map, new ILogin.ConfirmCallBack() {
				@Override
				public void success(String u_id) {
					idLogin(u_id);
				}
				
				@Override
				public void overTime() {
				
				}
				
				@Override
				public void error(String errorMsg) {
					if (errorTimes >= 5){
						errorToast("验证码失效，请重新获取");
					}else {
						errorTimes++;
						errorToast(errorMsg);
					}
				}
			});
		}
	}
	
	/**
	 * A null u_id is ignored silently, with no spinner and no toast. Both phone and email logins
	 * fetch user data through the phone API instance.
	 */
	private void idLogin(String u_id) {
		if (u_id != null) {
			btn_login.setEnabled(false);
			loading.setVisibility(View.VISIBLE);
			ILoginPhone.GetUserData(UtilsUrlParam.newGetUserDataParam(u_id), new ILogin.GetUserDataCallBack() {
				@Override
				public void success() {
					// The saved id is read back from BeanUserInfo after the fetch rather than
					// taken from the argument.
					saveU_id(BeanUserInfo.getInstance().getU_id());
					new UtilsToast(ActivityLogin.this, "登录成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
					NextHandle();
					loading.setVisibility(View.INVISIBLE);
					btn_login.setEnabled(true);
				}
				
				@Override
				public void overTime() {
					new UtilsToast(ActivityLogin.this, "网络请求超时，请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
					loading.setVisibility(View.INVISIBLE);
					btn_login.setEnabled(true);
				}
				
				@Override
				public void error(String errorMsg) {
					errorToast(errorMsg);
					loading.setVisibility(View.INVISIBLE);
					btn_login.setEnabled(true);
				}
			});
		}
	}

	// QQ 登录失败：收起加载，恢复按钮
	private final Runnable qqLoginFailed = new Runnable() {
		// Shared failure handler for the QQ chain. It is posted with runOnUiThread from SDK and
		// OkHttp callbacks, because it touches views.
		@Override
		public void run() {
			loading.setVisibility(View.INVISIBLE);
			btnQQLogin.setEnabled(true);
			btn_login.setEnabled(true);
			new UtilsToast(ActivityLogin.this, "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
		}
	};

	/**
	 * An empty or null server message is replaced by a generic request-failed text.
	 */
	private void errorToast(String errorMsg) {
		if (errorMsg == null || errorMsg.equals("")) {
			new UtilsToast(ActivityLogin.this, "请求失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
		} else {
			new UtilsToast(ActivityLogin.this, errorMsg).show(Toast.LENGTH_SHORT, Gravity.CENTER);
		}
	}
	
	/**
	 * Tags telling showFirstDialog which action to replay once the user agrees.
	 */
	private final int ID_CLICK = 0;
	private final int WECHAT_CLICK =1;
	private final int QQ_CLICK = 2;
	/**
	 * Non-cancelable agreement prompt. The left button backs out, and the right button ticks the
	 * checkbox and repeats the action named by whoClick.
	 */
	private void showFirstDialog(final int whoClick) {
		final AlertDialog aDialog = new AlertDialog.Builder(this).create();
		View dialog = getLayoutInflater().inflate(R.layout.dialog_fast_agree, null);
		// The window is configured after show(), and setContentView swaps in the custom layout in
		// place of the default AlertDialog content.
		aDialog.show();
		TextView content = dialog.findViewById(R.id.dialog_fast_content);
		content.setTextColor(Color.parseColor("#000000"));
		content.setText(getClickableSpan("请先阅读并同意 《用户协议》 和 《隐私政策》 ", 15));
		aDialog.setCancelable(false);
		content.setMovementMethod(LinkMovementMethod.getInstance());
		
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Window window = aDialog. getWindow();
		window.setWindowAnimations(R.style.NoAnimationDialog);
		// 0x000000 has zero alpha, so the window background is fully transparent; together with
		// zero dim the only visible part is the inflated layout.
		window.setBackgroundDrawable(new ColorDrawable(0x000000));
		window.setContentView(dialog);
		window.setDimAmount(0.0f);
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		Display display = windowManager.getDefaultDisplay();
		lp.x = 0;
		lp.y = 0;
		// For example, a 1080-pixel-wide display gives a dialog 900 pixels wide.
		lp.width = (int) (display.getWidth() / 1.2);
		window.setAttributes(lp);
		Button leftBtn =  dialog.findViewById(R.id.dialog_fast_leftBtn);
		Button rightBtn = dialog.findViewById(R.id.dialog_fast_rightBtn);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Only WeChat disabled its button before asking, so only that button needs
				// restoring here.
				if (whoClick == WECHAT_CLICK) {
					btn_WXLogin.setEnabled(true);
				}
				aDialog.dismiss();
			}
		});

		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ticking first lets handleConfirm's own checkbox test pass on the ID path.
				checkBox.setChecked(true);
				switch (whoClick) {
					case ID_CLICK:
						if (checkInput()) {
							handleConfirm();
						}
						break;
					case WECHAT_CLICK:
						boolean haveWXApp = WxAPI.longWx();
						if (haveWXApp) {
							WXEntryActivity.JumpActivity = JumpActivity;
							WXEntryActivity.IsBusiness = isBusiness;
							WXEntryActivity.noBusiness_loginType = noBusiness_loginType;
							finish();
						} else {
							btn_WXLogin.setEnabled(true);
						}
						break;
					case QQ_CLICK:
						QQLogin();
						break;
				}
				aDialog.dismiss();
			}
		});
	}

	/**
	 * Static hook run by handleAfterLogin after a successful login when doSomethingAfterLogin is
	 * set.
	 */
	public static ILoginBehavior loginBehavior;
	/**
	 * Separate API objects for the phone and email flows, chosen by key from FactoryLogin.
	 */
	ILogin ILoginPhone = FactoryLogin.createApi("Phone");
	ILogin ILoginEmail =FactoryLogin.createApi("Email");

	/**
	 * Runs the pending post-login action before closing the screen.
	 */
	private void NextHandle(){ // 登录成功之后
		handleAfterLogin();
		finish();
	}
	
	/**
	 * Set by callers before opening the screen and cleared only after loginBehavior has actually
	 * run; if loginBehavior is null the flag stays set.
	 */
	public static boolean doSomethingAfterLogin = false; // 使用类变量记录登录前的状态，登录后根据判断状态执行操作
	
	// qq登录
	private Tencent mTencent;
	private QQLoginListener mListener;
	/**
	 * The button stays disabled until a QQ callback re-enables it. Login starts only when no valid
	 * session remains after initQQAPI's logout.
	 */
	private void QQLogin() {
		btnQQLogin.setEnabled(false);
		initQQAPI();
		if (!mTencent.isSessionValid()) {
			mTencent.login(this, "all", mListener);
		}
	}
	
	// 初始化QQ API
	private void initQQAPI() {
		// The listener and Tencent instance are created once and reused on later attempts.
		// mListener must exist before login because onActivityResult hands results to it.
		if (mListener == null) {
			mListener = new QQLoginListener();
		}
		if (mTencent == null) {
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		}
		// An old session is dropped so each attempt goes through a fresh authorization.
		if (mTencent.isSessionValid()) {
			mTencent.logout(this);
		}
	}
	
	// QQ登录回调
	private class QQLoginListener implements IUiListener {
		/**
		 * SDK callbacks for the authorization step. Failure and cancel re-enable the QQ button.
		 * Success hands the response on to read the openid and token.
		 */
		@Override
		public void onComplete(Object object) {
			//登录成功拿到openid和token
			initOpenUnionIdAndToken(object);
		}
		
		@Override
		public void onError(UiError e) {
			UtilLog.debug("QQ登录", "QQ登录失败：code:" + e.errorCode + "message:" + e.errorMessage + "detail:" + e.errorDetail);
			btnQQLogin.setEnabled(true);
		}
		
		@Override
		public void onCancel() {
			mTencent.logout(ActivityLogin.this);
			btnQQLogin.setEnabled(true);
			UtilLog.debug("QQ登录", "取消登录");
		}
		
		@Override
		public void onWarning(int i) {
			UtilLog.debug("QQ登录", "警告");
		}
	}
	
	// 初始化OpenId和Token
	private void initOpenUnionIdAndToken(Object object) {
		// Reads openid, access_token and expires_in from the login response and installs them on
		// mTencent so that UnionInfo and UserInfo can use its token. A missing key is only
		// printed.
		JSONObject jsonObject = (JSONObject) object;
		try {
			String openId = jsonObject.getString("openid");
			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			mTencent.setOpenId(openId);
			mTencent.setAccessToken(token, expires);
			//是否有openid
			getUnionId();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void getUnionId() {
		// Fetches the unionid with the current token and passes it to getUserInfo. Every callback
		// re-enables the QQ button, including success, and a missing unionid is only logged.
		if (mTencent != null && mTencent.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onError(UiError e) {
					UtilLog.debug("Login", "onError");
					btnQQLogin.setEnabled(true);
				}
				@Override
				public void onComplete(final Object response) {
					if (response != null) {
						JSONObject jsonObject = (JSONObject) response;
						try {
							String unionID = jsonObject.getString("unionid");
							getUserInfo(unionID);
						} catch (Exception e) {
							UtilLog.debug("Login", "no unionid");
						}
					} else {
						UtilLog.debug("Login", "no unionid");
					}
					btnQQLogin.setEnabled(true);
				}
				
				@Override
				public void onCancel() {
					UtilLog.debug("Login", " cancel");
					btnQQLogin.setEnabled(true);
				}

				@Override
				public void onWarning(int i) {
					UtilLog.debug("Login", "warning");
					btnQQLogin.setEnabled(true);
				}
			};
			UnionInfo unionInfo = new UnionInfo(this, mTencent.getQQToken());
			unionInfo.getUnionId(listener);
		} else {
			UtilLog.debug("Login", "please login frist!");
		}
	}

	/**
	 * Fetches the QQ nickname and avatar URL, URL-encodes both, appends them to the openid/unionid
	 * query and sends it with getUserId. The spinner is shown on the UI thread first, and any
	 * parse error posts qqLoginFailed.
	 */
	private void getUserInfo(final String unionid) {
		QQToken qqToken = mTencent.getQQToken();
		UserInfo info = new UserInfo(this, qqToken);
		info.getUserInfo(new IUiListener() {
			@Override
			public void onComplete(Object object) {
				JSONObject jsonObject = (JSONObject) object;
				try {
					//用户信息，和上面一样还是自己提取需要的信息方式获取，昵称;头像
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							loading.setVisibility(View.VISIBLE);
							btn_login.setClickable(false);
						}
					});
					String nickname = jsonObject.getString("nickname");
					String headUrl = jsonObject.getString("figureurl_qq_2");
					// Encoding is needed because both values are placed directly into a GET query
					// string.
					nickname = URLEncoder.encode(nickname);
					headUrl = URLEncoder.encode(headUrl);

					String urlBase = APPInfo.AppID.urlBase;
					String urlPart = "/Index/WapAppUser/GetAppQQUser";
					String UrlPara = UtilsUrlParam.getQQLoginString(mTencent.getOpenId(), unionid)
							+ "&figureurl_qq_2=" + headUrl + "&nickname=" + nickname;
					getUserId(UrlPara, urlPart, urlBase);
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(qqLoginFailed);
				}
			}

			@Override
			public void onError(UiError uiError) {
				UtilLog.debug("QQ登录测试", "获取用户信息Error"
						+ uiError.errorCode + "  " + uiError.errorMessage
						+ "  " + uiError.errorDetail);
				btnQQLogin.setEnabled(true);
			}

			@Override
			public void onCancel() {
				UtilLog.debug("QQ登录测试", "获取用户信息onCancel");
				btnQQLogin.setEnabled(true);
			}

			@Override
			public void onWarning(int i) {
				UtilLog.debug("QQ登录测试", "获取用户信息onWarning");
				btnQQLogin.setEnabled(true);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the QQ authorization result to mListener, which is how QQLoginListener receives
		// its callbacks.
		Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	// 通过openID和UnionID获取u_id
	public void getUserId(final String UrlPara, final String UrlPart, final String UrlBase) {
		JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
			@Override
			public Object run() {
				try {
					// A new client is built per call, with a 10-second connect timeout and a
					// 20-second read timeout.
					OkHttpClient okHttpClient = new OkHttpClient.Builder()
							.connectTimeout(10, TimeUnit.SECONDS)
							.readTimeout(20, TimeUnit.SECONDS)
							.build();
					Request request = new Request.Builder()
							.url(UrlBase + UrlPart +"?" + UrlPara)
							.build();
					UtilLog.debug("QQ登录", UrlBase + UrlPart + "?" + UrlPara);
					Call call = okHttpClient.newCall(request);

					call.enqueue(new Callback() {
						@Override
						public void onFailure(Call call, IOException e) {
							runOnUiThread(qqLoginFailed);
						}

						@Override
						public void onResponse(Call call, Response response) throws IOException {

							try {
								String text = response.body().string();
								JSONObject jsonObject = new JSONObject(text);
								int code = jsonObject.getInt("code");
								if (code == 200) {
									// result holds a JSON string that is parsed a second time to
									// reach u_id.
									String result = jsonObject.getString("result");
									JSONObject jsonObject1 = new JSONObject(result);
									String u_id = jsonObject1.getString("u_id");
									RetrofitManage retrofitManage = RetrofitManage.getInstance();
									RetrofitOKHttp.GetUserDataHttp(retrofitManage.GetUserDataService(),
											UtilsUrlParam.newGetUserDataParam(u_id), new ILogin.GetUserDataCallBack() {
										@Override
										public void success() {
											UtilLog.debug("QQ登录 /Index/WapAppUser/AppUserData ", BeanUserInfo.getInstance().getU_id());
											saveU_id(BeanUserInfo.getInstance().getU_id());
											loading.setVisibility(View.INVISIBLE);
											btn_login.setEnabled(true);
											new UtilsToast(ActivityLogin.this, "登录成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
											NextHandle();
										}
										
										@Override
										public void overTime() {
											loading.setVisibility(View.INVISIBLE);
											btnQQLogin.setEnabled(true);
											btn_login.setEnabled(true);
											new UtilsToast(ActivityLogin.this, "网络请求超时，请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
										}
										
										@Override
										public void error(String errorMsg) {
											loading.setVisibility(View.INVISIBLE);
											btnQQLogin.setEnabled(true);
											btn_login.setEnabled(true);
											if (errorMsg == null || errorMsg.equals("")) {
												new UtilsToast(ActivityLogin.this, "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
											} else {
												new UtilsToast(ActivityLogin.this, errorMsg).show(Toast.LENGTH_SHORT, Gravity.CENTER);
											}
										}
									});
								} else {
									runOnUiThread(qqLoginFailed);
								}
								UtilLog.debug("QQ登录","返回结果" + text);
							} catch (JSONException e) {
								UtilLog.debug("QQ登录", "返回结果 有异常！！");
								e.printStackTrace();
								runOnUiThread(qqLoginFailed);
							}
						}
					});
				} catch (Exception e){
					e.printStackTrace();
				}
				return super.run();
			}
		});
	}

	/**
	 * Builds the agreement text with two clickable, unstyled blue links, opening the user
	 * agreement and the privacy policy, and applies one size in dp to all 24 characters. Both
	 * prompt strings are 24 characters long, with the bracketed titles and a trailing space at
	 * 8–14 and 17–23, so the fixed end-exclusive offsets 8..15 and 17..24 fit either text.
	 */
	private SpannableString getClickableSpan(String string, int size) {
		SpannableString spanableInfo = new SpannableString(string);
		// 为用户协议设置点击事件
		spanableInfo.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ActivityLogin.this, ActivityUserAgree.class);
				startActivity(intent);
			}
			
			@Override
			public void updateDrawState(TextPaint ds) { // 去掉下划线
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}
		}, 8, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 从第八个字符开始，第十五个字符结束

		
		spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#00B7EE")), 8, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// 为隐私政策设置点击事件
		spanableInfo.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ActivityLogin.this, ActivityHiddenPolicy.class);
				startActivity(intent);
			}
			
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}
		}, 17, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#00B7EE")), 17, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 设置字体大小
		spanableInfo.setSpan(new AbsoluteSizeSpan(size, true), 0, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return  spanableInfo;
	}

	/**
	 * Writes to the userdata preferences file with apply, which saves in the background. A null id
	 * leaves any earlier stored value in place.
	 */
	private void saveU_id(String u_id) { // 存储UID
		SharedPreferences sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (u_id != null) {
			editor.putString("user_id", u_id);
		}
		editor.apply();
	}
	
	@Override
	public void onBackPressed() {
		if (loading != null && loading.getVisibility() == View.VISIBLE) return;
		super.onBackPressed();
		if (loading != null){
			if (loading.getVisibility() == View.VISIBLE) return;
			finish();
		} else {
			finish();
		}
	}
	
	public static boolean isEmail(String strEmail) {
		String strPattern = "^[a-zA-Z0-9][\\w.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z.]*[a-zA-Z]$";
		if (TextUtils.isEmpty(strPattern)) {
			return false;
		} else {
			return strEmail.matches(strPattern);
		}
	}
	
	public static boolean isMobile(String str) {
		Pattern p;
		Matcher m;
		boolean b;
		// Exactly 11 digits beginning with 1; for example "12345678901" matches, while
		// "1234567890" (10 digits) does not.
		p = Pattern.compile("^[1][0-9]{10}$"); // 验证手机号
		m = p.matcher(str);
		b = m.matches();
		return b;
	}
	
	/**
	 * The * quantifier lets an empty string match, so isNumeric("") is true.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}
	
	/**
	 * Static so other code can trigger the pending action; it does nothing unless both the flag
	 * and loginBehavior are set.
	 */
	public static void handleAfterLogin(){
		if (doSomethingAfterLogin) {
			if (loginBehavior != null) {
				loginBehavior.loginSuccess();
				doSomethingAfterLogin = false;
			}
		}
	}
}
