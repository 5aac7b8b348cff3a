/*
 * Shows a full-width, untitled dialog whose close icon and confirm text both dismiss it by
 * default, and setConfirmAction can relabel the confirm text and swap its click handler.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.util.StringUtils
import com.videochatu.vcs.R

class ConfirmDialog(context: Context) : Dialog(context, R.style.vcsvSystemDialog),
    View.OnClickListener {
    private var confirmText: TextView? = null

    init {
        initViews()
    }

    fun initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.g2q5x0ds6tr8gg6c1e5i4_day_night)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        val window = window
        // The layout size is set after setContentView, so the dialog spans the screen width and
        // wraps its content height.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val msg = findViewById<TextView>(R.id.tv_dialog_msg)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        confirmText = findViewById(R.id.confirm_tv)
        confirmText?.setOnClickListener(this)
    }

    /**
     * A null or empty msg keeps the layout's label. A non-null listener replaces this dialog's
     * handler, so the confirm text then no longer dismisses the dialog unless that listener does.
     */
    fun setConfirmAction(msg: String?, listener: View.OnClickListener?) {
        if (!StringUtils.isEmpty(msg)) {
            confirmText!!.text = msg
        }
        if (listener != null) {
            confirmText!!.setOnClickListener(listener)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
            R.id.confirm_tv -> dismiss()
        }
    }
}
