/*
 * Runs the login screen, offering Facebook, Google, mobile-number and visitor sign-in, and it will
 * not start any of them until the user agrees to the user agreement. onInitAfterObserve wires the
 * click listeners, creates the Google and Facebook helpers, then loadConfig restores the agreement
 * flag, shows the login buttons listed in the app init model and builds the clickable agreement
 * text. A button click records the method in loginType and starts that login, which ends in a call
 * to one of the viewModel login requests. The viewModel replies through the three events observed
 * in onInitComplete: a login result saves the session and asks for user info, user info opens the
 * next screen, and an error shows a dialog or toast. The agreement state lives in
 * viewModel.loading and in preferences, and it is shared by the checkbox, the agreement dialog and
 * every login entry point.
 */
package app.language;

import app.ui.ToastHelper;
import app.ui.StatusBarHelper;

import app.util.Logger;

import app.callinvite.UserSession;

import app.login.GoogleSignInHelper;
import app.login.FacebookLoginHelper;

import app.dialog2.MessageDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.dallario.streamap.day_base.DayBaseActivity;
import com.dallario.streamap.day_base.DayBaseViewModel;
import com.stream.aplikasi.databinding.LoginDayNightBinding;
import com.stream.aplikasi.day_internet.DayAppViewModelFactory;
import com.stream.aplikasi.day_model.day_init.DayInitModel;
import com.stream.aplikasi.day_model.day_login.DayLoginBtnModel;
import com.stream.aplikasi.day_model.day_user.DayFBUserModel;
import com.stream.aplikasi.day_viewmodel.DayCViewModel;
import com.videochatu.vcs.R;

import app.home.MainActivity;

import app.ui.CommonDialog;
import app.cache2.CacheConfig;
import app.cache2.PreferenceUtils;
import app.callinvite.AppConfigManager;
import app.router.Router;
import app.util.CollectionUtils;
import app.dialog2.ConfirmDialog;
import app.dialog2.LoginAccountDialog;
import singleclick.SingleClick;

/**
 * 登录页面
 */

public class LoginActivity extends DayBaseActivity<LoginDayNightBinding, DayCViewModel> implements View.OnClickListener {
    /**
     * Tag for this class's debug log lines, also returned by getTag.
     */
    public static final String TAG = LoginActivity.class.getSimpleName();
    public GoogleSignInHelper googleSignIn;//google 登录
    public FacebookLoginHelper facebookLogin;//facebook 登录
    /**
     * Set by onClick before a login starts, then read by onAgreeClicked to resume that login and
     * by cancelLogin to pick the third-party session to end; this is separate from
     * viewModel.loginType, which holds the saved preferred method used for the tip labels.
     */
    public int loginType = 0;//1 google 2 facebook 4 mobile 5 visitor
    /**
     * The observers chain the login: loginResultEvent triggers getLoginUserInfo, whose reply
     * arrives on userInfoEvent, so the session saved in the first observer is in place when the
     * second one chooses the next screen.
     */
    @Override
    public void onInitComplete() {
        //登录成功回调
        viewModel.loginResultEvent.observe(this,loginModel -> {
            //保存登陆信息
            UserSession.getInstance().saveLogin(loginModel);
            //获取登录用户信息
            viewModel.getLoginUserInfo();

            //保存到本地存储
            if (viewModel.loginType.get() != 0) {
                // Only a nonzero type is written, so this line never stores 0 as the preferred
                // method; setupLoginButtons reads this value back on the next visit.
                PreferenceUtils.saveAll(CacheConfig.latestLoginTag().withDefault(viewModel.loginType.get()));
            }
        });
        //获取用户信息回调
        viewModel.userInfoEvent.observe(this,userInfoModel -> {
            dismissLoading();
            Intent intent;
            // A login model with status code 6007 goes to LanguageActivity instead of
            // MainActivity. The session was saved in the login observer, so getLoginInfo() is
            // filled by the time this runs.
            if (UserSession.getInstance().getLoginInfo().getStatusCode() == 6007) {
                intent = new Intent(LoginActivity.this, LanguageActivity.class);
            } else {
                intent = new Intent(LoginActivity.this, MainActivity.class);
            }
            //用新的Activity 替换当前 Activity
            startActivity(prepareIntent(intent));
            //结束当前Activity
            finish();
        });
        //请求错误回调
        viewModel.errorEvent.observe(this,errorModel -> {
            dismissLoading();
            // Three server codes get a dialog and any other code falls through to a toast of the
            // server message; every branch runs after dismissLoading, so the spinner is already
            // gone.
            switch (errorModel.getErrorCode()) {
                case 6100:
                    // Code 6100 shows the server's own message, and the dialog's listener calls
                    // cancelLogin so the Google or Facebook session started for this attempt is
                    // ended.
                    MessageDialog dialog0 = new MessageDialog(this);
                    dialog0.setOnClickListener(this::cancelLogin);
                    dialog0.showContent(errorModel.getErrorMessage());
                    dialog0.show();
                    break;
                case 6102:
                    MessageDialog dialog = new MessageDialog(this);
                    dialog.setOnClickListener(this::cancelLogin);
                    // Code 6102 shows the same kind of dialog but with a local string instead of
                    // the server message.
                    dialog.showContent(getString(R.string.day_night_str_register_device_tips_account));
                    dialog.show();
                    break;
                case 6104:  // 游客注册设备提示
                    CommonDialog commonDialog = new CommonDialog(this);
                    commonDialog.setMessage(getString(R.string.day_night_str_register_device_tips_visitors));
                    // YES calls viewModel.resetLogin() with a loading indicator. NO only
                    // cancels the third-party session.
                    commonDialog.setPositiveButton("YES", v -> onGoogleConfirm(commonDialog, v));
                    commonDialog.setNegativeButton("NO", v -> onDialogNo(commonDialog, v));
                    commonDialog.show();
                    break;
                default:
                    showToast(errorModel.getErrorMessage());
                    break;
            }
        });
    }

    //1.初始化沉浸栏
    @Override
    public void initImmersionBar() {
        StatusBarHelper.init(this, null);
    }
    /**
     * 根据默认登录类型切换提示标签
     */
    public final void changeLayout() {
        // Shows only the tip for the saved preferred method; for example, a saved type of 2 makes
        // facebookTip visible and sets the other three tips to GONE.
        if (viewModel.loginType.get() == 2) {
            showOnly(binding.facebookTip, binding.googleTip, binding.mobileTip, binding.visitorTip);
        } else if (viewModel.loginType.get() == 1) {
            showOnly(binding.googleTip, binding.facebookTip, binding.mobileTip, binding.visitorTip);
        } else if (viewModel.loginType.get() == 4) {
            // The mobile case also forces the mobile button visible, even when the server button
            // list did not include it.
            binding.btnMobile.setVisibility(View.VISIBLE);
            showOnly(binding.mobileTip, binding.googleTip, binding.facebookTip, binding.visitorTip);
        } else if (viewModel.loginType.get() == 5) {
            showOnly(binding.visitorTip, binding.mobileTip, binding.googleTip, binding.facebookTip);
        } else {
            // Any other value, such as 0 when nothing is saved, relabels the visitor tip with the
            // quick-login string and shows it alone.
            binding.visitorTip.setText(R.string.day_night_str_login_quick);
            showOnly(binding.visitorTip, binding.facebookTip, binding.mobileTip, binding.googleTip);
        }
    }
    /**
     * Uses GONE rather than INVISIBLE, so hidden tips take up no layout space.
     */
    public final void showOnly(View visible, View... hidden) {
        visible.setVisibility(View.VISIBLE);
        for (View view : hidden) {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * mobile 登录
     * 显示输入mobile和密码的dialog
     */
    public final void startMobileLogin() {
        // When the agreement is not yet accepted, isChecked has already opened the agreement
        // dialog, and confirming it re-enters this method through checkLoginType.
        if (!isChecked()) {
            return;
        }
        //显示手机号和密码输入对话框
        LoginAccountDialog dialog = new LoginAccountDialog(this);
        // Closing the dialog by any means cancels any toast still on screen.
        dialog.setOnDismissListener(DialogInterface -> onDialogDismiss(DialogInterface));
        dialog.setOnLoginListener((mobile, passWord) -> onMobileLoginConfirm(dialog, mobile, passWord));
        //显示dialog
        dialog.show();
    }
    /**
     * google 登录
     */
    public final void startGoogleLogin() {
        if (!isChecked()) {
            return;
        }
        // The spinner shown here is dismissed by the Google listener on a null account or on
        // failure, and otherwise by the user-info or error observers.
        showLoading("");
        googleSignIn.startSignIn();
    }
    /**
     * visitor 登录
     */
    public final void startVisitorLogin() {
        if (!isChecked()) {
            return;//没有同意协议
        }
        //显示加载进度dialog
        showLoading();
        //请求manager登录
        viewModel.loginAsVisitor();

    }
    /**
     * 根据登录类型，执行不同的登录事件
     */
    public final void checkLoginType(int loginType) {
        // There is no default branch, so any other value starts nothing.
        switch (loginType) {
            case 2:
                startFacebookLogin();
                break;
            case 1:
                startGoogleLogin();
                break;
            case 4:
                startMobileLogin();
                break;
            case 5:
                startVisitorLogin();
                break;
        }
    }
    /**
     * facebook 登录
     */
    public final void startFacebookLogin() {
        if (!isChecked()) {
            return;
        }
        showLoading("");
        // The Facebook result comes back through onActivityResult, which hands it to the helper's
        // callback manager.
        facebookLogin.login(this);
    }
    @Override
    public int getVariableId() {
        return 15;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.login_day_night;
    }

    @Override
    public void onInitAfterObserve() {
        //监听View的点击事件
        setOnclick();
        //初始化谷歌和脸书登录控件
        initLoginHelpers();
        loadConfig();
    }
    /**
     * 同意协议后继续登录
     */
    private void onAgreeClicked(ConfirmDialog dialog, View view) {
        // viewModel.loading holds the agreement flag; it is set, mirrored on the checkbox and
        // persisted before the login resumes, so isChecked passes on the re-entry.
        viewModel.loading.set(true);
        binding.agreeCheck.setSelected(viewModel.loading.get());
        // 保存状态
        PreferenceUtils.saveAll(CacheConfig.agreeFlag().withDefault(viewModel.loading.get()));
        dialog.dismiss();
        //根据登录类型，执行不同的登录
        checkLoginType(loginType);
    }
    /**
     * 初始化google和facebook 登录控件
     */
    public final void initLoginHelpers() {
        initGoogleLogin();
        initFacebookLogin();
    }
    /**
     * 初始化google 登录控件
     */
    public final void initGoogleLogin() {
        googleSignIn = new GoogleSignInHelper(this);
        // 初始化 设置回调监听
        googleSignIn.setListener(new GoogleSignInHelper.SignInListener() {
            @Override
            public void onSuccess(GoogleSignInAccount account) {
                // A null account ends the attempt with only a log line and the spinner dismissed.
                if (account == null) {
                    Logger.logDebug(TAG, "-->google login GoogleSignInAccount is null");
                    dismissLoading();
                    return;
                }
                //获取 idToken
                String googleId = account.getIdToken();
                // The ID token is sent to the viewModel; success or failure then arrives on
                // loginResultEvent or errorEvent.
                viewModel.loginWithGoogle(googleId);
            }

            @Override
            public void onFailed(int reasonCode) {
                Logger.logDebug(TAG, "-->google login onFailed reasonCode = " + reasonCode);
                dismissLoading();
                // Reason codes 12500 and 12501 get fixed messages, and any other code is shown raw
                // in the toast.
                if (reasonCode == 12500) {
                    showToast("Service unavailable");
                } else if (reasonCode == 12501) {
                    showToast(getString(R.string.day_night_str_login_cancel));
                } else {
                    showToast("google login error code:" + reasonCode);
                }
            }
        });
    }
    /**
     * 初始化facebook 登录控件
     */
    public final void initFacebookLogin() {
        facebookLogin = new FacebookLoginHelper(this);
        // 初始化 设置回调监听
        facebookLogin.setListener(new FacebookLoginHelper.FacebookLoginListener() {
            @Override
            public void onUserInfo(LoginResult loginResult, DayFBUserModel userModel) {
                dismissLoading();
                // A missing user model still lets the login go ahead, with a null name and only
                // the access token.
                String userName = CollectionUtils.isNotNull(userModel) ? userModel.getName() : null;
                //请求manager
                viewModel.loginWithFacebook(loginResult.getAccessToken().getToken(), userName);
            }

            @Override
            public void onError(int code, String message) {
                dismissLoading();
                // Only 80001 and 80002 produce a toast; any other code just dismisses the spinner.
                switch (code) {
                    case 80001:
                        showToast(getString(R.string.day_night_str_login_cancel));
                        break;
                    case 80002:
                        showToast(getString(R.string.day_night_str_login_failed).concat(":").concat(message));
                        break;
                }
            }
        });
    }
    /**
     * 加载登录控件点击事件监听类型
     *
     * @param initModel 初始化model
     */
    public final void setupLoginButtons(DayInitModel initModel) {
        //本地保存的登录方式
        viewModel.loginType.set(PreferenceUtils.get(CacheConfig.latestLoginTag()));
        //服务器登录按钮
        if (initModel.getListBtn() != null && !CollectionUtils.isEmpty(initModel.getListBtn())) {
            // Each entry whose hideStatus is 0 reveals its matching button, and codes outside the
            // four names are ignored; the loop only shows buttons and never hides them. For
            // example, [Google with 0, Mobile with 1] shows only the Google button beyond the
            // layout defaults.
            for (DayLoginBtnModel btnModel : initModel.getListBtn()) {
                if (btnModel.getCode().equals("Facebook") && btnModel.getHideStatus() == 0) {
                    binding.btnFacebook.setVisibility(View.VISIBLE);

                } else if (btnModel.getCode().equals("Google") && btnModel.getHideStatus() == 0) {
                    binding.btnGoogle.setVisibility(View.VISIBLE);

                } else if (btnModel.getCode().equals("Mobile") && btnModel.getHideStatus() == 0) {
                    binding.btnMobile.setVisibility(View.VISIBLE);

                } else if (btnModel.getCode().equals("Visitor") && btnModel.getHideStatus() == 0) {
                    binding.btnVisitor.setVisibility(View.VISIBLE);

                }
            }
            //重新加载布局
            changeLayout();
        }
    }
    /**
     * 设置点击事件
     */
    public final void setOnclick() {
        //facebook
        binding.btnFacebook.setOnClickListener(this);
        //google
        binding.btnGoogle.setOnClickListener(this);
        //mobile number
        binding.btnMobile.setOnClickListener(this);
        //游客
        binding.btnVisitor.setOnClickListener(this);
        //同意协议
        binding.agreeCheck.setOnClickListener(this);
    }
    /**
     * 是否已同意协议，未同意时弹出协议对话框
     *
     * @return true同意协议，false不同意
     */
    public boolean isChecked() {
        // Returns true at once when the agreement flag is set, so no dialog appears.
        if (viewModel.loading.get()) {
            return true;
        }
        /**
         * 显示同意隐私政策对话框
         */
        showAgreementDialog();
        // The login that called this method stops here; it resumes only if the user confirms in
        // the dialog.
        return false;
    }
    /**
     * 显示同意隐私政策对话框
     */
    public void showAgreementDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // Confirming runs onAgreeClicked, which accepts the agreement and restarts the login
        // stored in loginType.
        dialog.setConfirmAction(getString(R.string.day_night_str_yes_i_agree_user_agreement), v -> onAgreeClicked(dialog, v));
        dialog.show();
    }
    /**
     * 取消登录
     */
    public void cancelLogin() {
        //取消登录
        if (loginType == 2 && facebookLogin != null) {
            // Only the Facebook and Google types have a session to end; mobile and visitor logins
            // leave this method doing nothing.
            facebookLogin.logout();
        } else if (loginType == 1 && googleSignIn != null) {
            googleSignIn.signOut();
        }
    }
    /**
     * 根据配置初始化数据
     */
    public final void loadConfig() {
        //读取 同意协议状态
        viewModel.loading.set(PreferenceUtils.get(CacheConfig.agreeFlag()));
        // The checkbox's selected state mirrors the stored flag, so an earlier acceptance carries
        // over between visits.
        binding.agreeCheck.setSelected(viewModel.loading.get());
        //获取初始化信息
        DayInitModel initModel = AppConfigManager.getInstance().getInitModel();
        // Without an init model or its config, the buttons keep their layout visibility and the
        // product name stays unset, but the agreement text is still built below.
        if (initModel != null && initModel.getInitConfig() != null) {
            //加载登录控件
            setupLoginButtons(initModel);

            //产品名称
            binding.tvProductName.setText(initModel.getInitConfig().getAppProductName());
        }
        //设置协议文字内容
        setupAgreementText();
    }
    @Override
    public DayCViewModel createViewModel() {
        // Goes through ViewModelProviders with the app factory, so the same DayCViewModel instance
        // survives configuration changes of this activity.
        return ViewModelProviders.of(this, DayAppViewModelFactory.getInstance(getApplication())).get(DayCViewModel.class);

    }
    /**
     * 隐私协议文本内容
     */
    public final void setupAgreementText() {
        // Builds the text "agree to" + user agreement link + "and" + privacy policy link; each
        // link is its own builder so that its span covers exactly its own characters.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString0 = new SpannableString(getResources().getString(R.string.day_night_str_login_agree_to));
        SpannableStringBuilder spannableStringBuilder0 = new SpannableStringBuilder(getResources().getString(R.string.day_night_str_login_user_agreement));
        // The span runs over the builder's full length; updateDrawState gives the link the theme
        // color and removes the default underline.
        spannableStringBuilder0.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.day_night_color_ffe684));
                ds.setUnderlineText(false);
            }
            @Override
            @SingleClick
            public void onClick(@NonNull View view) {
                //埋点
                onEvent("E00006");
                // The init model is read again at tap time, and if it is missing the tap does
                // nothing.
                DayInitModel initModel = AppConfigManager.getInstance().getInitModel();
                if (initModel == null || initModel.getInitConfig() == null) {
                    return;
                }
                Router.navigate(
                        LoginActivity.this,
                        initModel.getInitConfig().getAppUmsProtocol(),
                        null);
            }
        }, 0, spannableStringBuilder0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString1 = new SpannableString(getResources().getString(R.string.day_night_str_login_and));
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(getResources().getString(R.string.day_night_str_login_privacy_policy));
        spannableStringBuilder1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.day_night_color_ffe684));
                ds.setUnderlineText(false);
            }
            @Override
            @SingleClick
            public void onClick(@NonNull View view) {
                //埋点
                onEvent("E00006");
                DayInitModel initModel = AppConfigManager.getInstance().getInitModel();
                if (initModel == null || initModel.getInitConfig() == null) {
                    return;
                }
                Router.navigate(
                        LoginActivity.this, initModel.getInitConfig().getAppUmsPrivateProtocol(), null);
            }
        }, 0, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending the builders keeps their spans at the new offsets, so both links remain
        // clickable in the combined text.
        binding.tvAgreement.setText(spannableStringBuilder
                .append(spannableString0)
                .append(spannableStringBuilder0)
                .append(spannableString1)
                .append(spannableStringBuilder1));
        // LinkMovementMethod is what passes taps to the ClickableSpans, and a highlight color of 0
        // leaves no colored box behind the pressed link.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(0);
    }
    @Override
    @SingleClick
    public void onClick(View v) {
        //facebook 登录
        if (v == binding.btnFacebook) {
            //埋点
            onEvent("E00003");
            // The type is stored before starting so that, if the agreement dialog interrupts,
            // onAgreeClicked resumes this same method.
            loginType = 2;
            startFacebookLogin();
        } else if (v == binding.btnGoogle) { //google 登录
            onEvent("E00004");
            loginType = 1;
            startGoogleLogin();
        } else if (v == binding.btnMobile) {
            //埋点
            onEvent("E00104");
            loginType = 4;
            startMobileLogin();
        } else if (v == binding.btnVisitor) {
            onEvent("E00009");
            loginType = 5;
            startVisitorLogin();
        } else if (v == binding.agreeCheck) {
            //埋点
            onEvent("E00005");
            // Flips the agreement flag, for example from false to true, mirrors it on the checkbox
            // and persists it so loadConfig restores it next time.
            viewModel.loading.set(!viewModel.loading.get());
            binding.agreeCheck.setSelected(viewModel.loading.get());
            // 保存状态
            PreferenceUtils.saveAll(CacheConfig.agreeFlag().withDefault(viewModel.loading.get()));
        }
    }
    private void onDialogDismiss(DialogInterface dialog) {
        // Cancels any toast still showing.
        ToastHelper.cancel(LoginActivity.this);
    }
    /**
     * 点击确认，开始进行mobile 登录
     */
    private void onMobileLoginConfirm(final LoginAccountDialog dialog, String mobile, String password) {
        //dialog消失
        dialog.dismiss();
        //加载动画
        showLoading();
        //请求manager，mobile登录
        viewModel.loginWithAccount(mobile, password);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 goes to the Google helper, and every other code goes to the Facebook
        // callback manager.
        if (requestCode == 100) {
            googleSignIn.handleSignInResult(data);
        } else {
            facebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
    private void onGoogleConfirm(CommonDialog commonDialog, View v) {
        commonDialog.dismiss();
        // 显示加载动画
        showLoading();
        //注册设备
        viewModel.resetLogin();
    }
    private void onDialogNo(CommonDialog commonDialog, View v) {
        commonDialog.dismiss();
        //取消登陆
        cancelLogin();
    }
    @Override
    public void onDetachedFromWindow() {
        //从窗口分离时移除协议文本上的所有 span
        CharSequence charSequence = binding.tvAgreement.getText();
        // The anonymous ClickableSpans refer to LoginActivity.this, so removing every span drops
        // those references from the text view before it leaves the window.
        if (charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            Object[] spans = spannable.getSpans(0, charSequence.length(), Object.class);
            for (Object span : spans) {
                spannable.removeSpan(span);
            }
        }
        super.onDetachedFromWindow();
    }
    /**
     * Page exit and page enter are tracked under the same page id, so every resume is paired with
     * a pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        //统计
        trackPageExit("P00003");
    }
    @Override
    public void onResume() {
        super.onResume();
        //统计
        trackPageEnter("P00003");
    }
    public static String getTag() {
        return TAG;
    }
    /**
     * Returns the same viewModel as getBaseViewModel, typed as the base class.
     */
    public static DayBaseViewModel getBaseViewModelAlt(LoginActivity loginActivity) {
        return loginActivity.viewModel;
    }
    public static DayBaseViewModel getBaseViewModel(LoginActivity loginActivity) {
        return loginActivity.viewModel;
    }


}
