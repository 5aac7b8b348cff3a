/*
 * Drives a sign-in screen where the user either skips straight to the home screen or signs in with
 * Google or Facebook, then hands the provider's token to DayRViewModel. A click records the
 * provider in loginType and starts the matching helper. The helper's result comes back through
 * onActivityResult, and its listener then calls the view model's login method. The fragment
 * observes loginLiveData and errorLiveData. Success saves the session and goes home. Errors show a
 * toast or dialog, and some of them sign out of the provider that loginType names. Both helpers
 * are created in initViews and later used with !!, so they must exist before any click or activity
 * result arrives.
 */
package com.stream.aplikasi.day_sweet.day_user.day_fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import singleclick.SingleClick
import app.callinvite.UserSession
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.dallario.streamap.day_base.DayBaseApplication
import com.dallario.streamap.day_base.DayBaseFragment
import com.dallario.streamap.day_model.DayErrorItem
import com.stream.aplikasi.databinding.Y3k8n7ll5lj2js7p1t3u0DayNightBinding
import com.stream.aplikasi.day_internet.DayAppViewModelFactory
import com.stream.aplikasi.day_model.day_user.DayFBUserModel
import com.stream.aplikasi.day_model.day_user.DayLoginModel
import com.stream.aplikasi.day_viewmodel.DayRViewModel
import com.videochatu.vcs.R
import app.dialog2.MessageDialog
import app.login.FacebookLoginHelper
import app.login.GoogleSignInHelper
import app.home.MainActivity
import app.ui.CommonDialog
import app.ui.StatusBarHelper
import app.util.CollectionUtils
import app.util.Logger

class DayBindLoginFragment : DayBaseFragment<Y3k8n7ll5lj2js7p1t3u0DayNightBinding, DayRViewModel>(), View.OnClickListener {
    /**
     * Both helpers are assigned once in setupLoginProviders; onClick and onActivityResult
     * dereference them with !!, relying on initViews having run first.
     */
    private var googleLoginHelper: GoogleSignInHelper? = null
    private var facebookLoginHelper: FacebookLoginHelper? = null
    // 1 = Google, 2 = Facebook
    private var loginType = 0


    override fun createViewModel(): DayRViewModel {
        return ViewModelProviders
            .of(
                this,
                DayAppViewModelFactory.getInstance(DayBaseApplication.getApplication())
            ).get(DayRViewModel::class.java)
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.y3k8n7ll5lj2js7p1t3u0_day_night
    }

    override fun getBindingVariable(): Int {
        // binding variable id
        return 4
    }

    override fun initViews() {
        bindClickListeners()
        setupLoginProviders()
        applyAppNameGradient()
    }

    override fun initStatusBar() {
       StatusBarHelper.setStatusBar(activity, null)

    }

    override fun observeViewModel() {
        viewModel!!.loginLiveData
            .observe(
                this,
                Observer<DayLoginModel> { model ->
                    hideLoading()
                    // The login model is stored in UserSession before navigateToHome runs, so the
                    // session is written before the home activity starts.
                    UserSession.getInstance().saveLogin(model)
                    navigateToHome()
                })
        viewModel!!.errorLiveData
            .observe(
                this,
                Observer<DayErrorItem> { errorItem ->
                    hideLoading()
                    // Code 400 signs out of the provider and then shows a toast. Code 6104 asks
                    // yes or no, and only YES signs out. Codes 6102 and 6100 show a one-button
                    // message whose confirm signs out. 6102 shows a fixed string resource, while
                    // 6100 shows the server's message. Every other code shows only a toast.
                    when (errorItem.errorCode) {
                        400 -> {
                            resetLoginSession()
                            showToast(errorItem.errorMessage)
                        }
                        6104 -> {
                            val dialog3 =
                                CommonDialog(context)
                            dialog3.setMessage(getString(R.string.day_night_str_register_device_tips_visitors))
                            dialog3.setPositiveButton(
                                "YES"
                            ) { view: View? ->
                                dialog3.dismiss()
                                resetLoginSession()
                            }
                            dialog3.setNegativeButton("NO") { view: View? ->
                                dialog3.dismiss()
                            }
                            dialog3.show()
                        }
                        6102 -> {
                            val dialog1 = MessageDialog(context)
                            dialog1.setOnClickListener(object : MessageDialog.OnConfirmListener {
                                override fun onConfirm() {
                                    resetLoginSession()
                                }
                            })
                            val messageConfirm =
                                getString(R.string.day_night_str_register_device_tips_account)
                            dialog1.showContent(messageConfirm)
                            dialog1.show()
                        }
                        6100 -> {
                            val dialog2 = MessageDialog(context)
                            dialog2.setOnClickListener(object : MessageDialog.OnConfirmListener {
                                override fun onConfirm() {
                                    resetLoginSession()
                                }
                            })
                            dialog2.showContent(errorItem.errorMessage)
                            dialog2.show()
                        }
                        else -> showToast(errorItem.errorMessage)
                    }
                })
    }

    /**
     * Uses the loginType recorded by the last login click. While it is still 0, because no login
     * was started, nothing is signed out, and a null helper is skipped.
     */
    private fun resetLoginSession() {
        when (loginType) {
            1 -> if (googleLoginHelper != null) {
                googleLoginHelper!!.signOut()
            }
            2 -> if (facebookLoginHelper != null) {
                facebookLoginHelper!!.logout()
            }
        }
    }

    private fun bindClickListeners() {
        binding!!.btnSkip.setOnClickListener(this)
        binding!!.btnFacebook.setOnClickListener(this)
        binding!!.btnGoogle.setOnClickListener(this)
    }

    private fun setupLoginProviders() {
        setupGoogleLogin()
        setupFacebookLogin()
    }

    private fun setupGoogleLogin() {
        googleLoginHelper = GoogleSignInHelper(activity)
        googleLoginHelper!!.setListener(object : GoogleSignInHelper.SignInListener {
            override fun onSuccess(signInAccount: GoogleSignInAccount) {
                hideLoading()
                // The loading indicator from onClick is hidden here, before the server call
                // starts. The result then arrives through loginLiveData or errorLiveData.
                viewModel!!.loginWithGoogle(
                    signInAccount.idToken,
                    signInAccount.photoUrl.toString(),
                    signInAccount.displayName
                )
            }

            override fun onFailed(reasonCode: Int) {
                Logger.logDebug(
                    TAG,
                    "-->google login onFailed reasonCode = $reasonCode"
                )
                hideLoading()
                // Code 12500 and code 12501 each get a fixed message. Any other code is shown to
                // the user as its raw number, for example "google login error code:7".
                when (reasonCode) {
                    12500 -> {
                        showToast("Service unavailable")
                    }
                    12501 -> {
                        showToast(getString(R.string.day_night_str_login_cancel))
                    }
                    else -> {
                        showToast("google login error code:$reasonCode")
                    }
                }
            }
        })
    }

    private fun setupFacebookLogin() {
        facebookLoginHelper = FacebookLoginHelper(context)
        facebookLoginHelper!!.setListener(object : FacebookLoginHelper.FacebookLoginListener {
            override fun onUserInfo(
                loginResult: LoginResult,
                fbUserInfo: DayFBUserModel
            ) {
                hideLoading()
                var name: String? = null
                // The name stays null unless CollectionUtils.isValid accepts fbUserInfo. The
                // access token is always passed, with or without a name.
                if (CollectionUtils.isValid(fbUserInfo)) {
                    name = fbUserInfo.name
                }
                viewModel!!.loginWithFacebook(
                    loginResult.accessToken.token,
                    name
                )
            }

            override fun onError(reasonCode: Int, msg: String?) {
                hideLoading()
                // Only 80001 and 80002 produce a toast, and any other code just hides the loading
                // indicator. For 80002, msg is appended after a colon, so a null msg would print
                // as the text "null".
                when (reasonCode) {
                    80001 -> {
                        showToast(getString(R.string.day_night_str_login_cancel))
                    }
                    80002 -> {
                        showToast(getString(R.string.day_night_str_login_failed) + ":" + msg)
                    }
                }
            }
        })
    }

    private fun applyAppNameGradient() {
        val gradientText: TextView = binding!!.bindTvAppName
        applyGradientText(gradientText)
    }

    private fun applyGradientText(textView: TextView) {
        val paint = textView.paint
        val width = paint.textSize * textView.text.length
        // The gradient runs vertically from y=0 to y=120 px, pink at the top and white at the
        // bottom. With REPEAT, text taller than 120 px starts the cycle again, so a pixel at y=180
        // gets the same colour as one at y=60.
        val shader = LinearGradient(
            0f, 0f, 0f, 120f,
            Color.parseColor("#FFFF889A"),
            Color.parseColor("#FFFFFFFF"),
            Shader.TileMode.REPEAT
        )
        // The shader is set on the TextView's own Paint, and invalidate forces a redraw so the
        // gradient appears without waiting for another layout pass.
        paint.shader = shader
        textView.invalidate()
    }

    /**
     * Back to the home screen, which reloads the tabs for the now bound account.
     */
    private fun navigateToHome() {
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it removed and receives this intent instead of being recreated. The hosting
        // activity is then finished so back does not return to this screen.
        startActivity(Intent(requireContext(), MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        requireActivity().finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the Google sign-in request; everything else goes to Facebook
        if (requestCode == 100) {
            // Any requestCode other than 100 goes to the Facebook callback manager, including
            // results that belong to neither provider.
            googleLoginHelper!!.handleSignInResult(data)
        } else {
            facebookLoginHelper!!.callbackManager.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * Handles clicks on the skip and login buttons
     */
    @SingleClick
    override fun onClick(v: View) {
        // The branches compare view identity with the bound buttons. loginType is set before the
        // helper starts, so resetLoginSession later signs out of the provider that was actually
        // used.
        if (v === binding!!.btnSkip) {
            navigateToHome()
        } else if (v === binding!!.btnFacebook) {
            showLoading()
            loginType = 2
            facebookLoginHelper!!.login(activity)
        } else if (v === binding!!.btnGoogle) {
            showLoading()
            loginType = 1
            googleLoginHelper!!.startSignIn()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Used as the log tag for the Google sign-in failure message.
         */
        val TAG = DayBindLoginFragment::class.java.simpleName
    }
}
