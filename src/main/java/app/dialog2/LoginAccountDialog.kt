/*
 * Collects an account and a password in a dialog that cannot be cancelled, and hands them to a
 * registered OnLoginListener. Clicks on the cancel and OK buttons go through onClick. Each click
 * reports an event, then either dismisses the dialog or checks both fields before calling
 * notifyLogin. The dialog stays open after a valid submit, so closing it is left to the listener
 * or to the cancel button.
 */
package app.dialog2

import singleclick.SingleClick
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import app.permission.dialog.EventReporter
import app.ui.ToastHelper
import app.util.StringUtils
import com.videochatu.vcs.R

class LoginAccountDialog(context: Context) : Dialog(context, R.style.vcsvSystemDialog),
    View.OnClickListener {


    private var accountInput: EditText? = null
    private var passwordInput: EditText? = null
    private var cancelButton: TextView? = null
    private var okButton: TextView? = null
    private var listener: OnLoginListener? = null


    init {
        initViews()
    }

    @SingleClick
    override fun onClick(v: View) {
        if (v.id == R.id.dialog_cancel) {
            EventReporter.getInstance().reportEvent("E00105", "click", null)
            dismiss()
        } else if (v.id == R.id.dialog_ok) {
            EventReporter.getInstance().reportEvent("E00106", "click", null)
            val account = accountInput!!.text.toString()
            val pwd = passwordInput!!.text.toString()
            // An empty account shows its tip and returns before the password is checked, so one
            // click shows at most one tip.
            if (StringUtils.isEmpty(account)) {
                ToastHelper.show(ToastHelper.getString(R.string.day_night_str_login_account_number_tip))
                return
            }
            if (StringUtils.isEmpty(pwd)) {
                ToastHelper.show(ToastHelper.getString(R.string.day_night_str_login_account_password_tip))
                return
            }
            notifyLogin(account, pwd)
        }
    }

    fun initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.o1p1p8pt7dh4kl7b7y1o8_day_night)
        // Neither a back press nor an outside touch closes the dialog; within this class only the
        // cancel button dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        accountInput = findViewById(R.id.login_mobile)
        passwordInput = findViewById(R.id.login_pwd)
        cancelButton = findViewById(R.id.dialog_cancel)
        okButton = findViewById(R.id.dialog_ok)

        cancelButton?.setOnClickListener(this)
        okButton?.setOnClickListener(this)
    }

    fun notifyLogin(account: String, pwd: String) {
        // If no listener has been registered, a valid submit does nothing.
        listener?.onLogin(account, pwd)
    }

    fun setOnLoginListener(listener: OnLoginListener?) {
        this.listener = listener
    }

    interface OnLoginListener {
        fun onLogin(account: String, pwd: String)
    }

}
