/*
 * Displays a message split into up to three parts in a full-width dialog that cannot be cancelled.
 * The constructor calls initWindow, which sets up the window and then binds the views, so
 * showContent can be called right after construction. The confirm button notifies the
 * OnConfirmListener before dismissing.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.util.StringUtils
import com.videochatu.vcs.R

class MessageDialog(context: Context?) : Dialog(context!!, R.style.vcsvSystemDialog) {

    private var messageView: TextView? = null
    private var accountView: TextView? = null
    private var descView: TextView? = null
    private var listener: OnConfirmListener? = null


    init {
        initWindow()
    }

    fun initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.z5w1y1yk5gj7io8b7y4t0_day_night)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window: Window? = window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        initViews()
    }

    fun initViews() {
        messageView = findViewById(R.id.dialog_msg)
        accountView = findViewById(R.id.dialog_account)
        descView = findViewById(R.id.dialog_desc)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    fun showContent(text: String) {
        // Empty text returns early and leaves whatever the views showed before.
        if (StringUtils.isEmpty(text)) {
            return
        }
        // Parts are separated by "&&". For example, "Done&&ID 42&&Keep it safe" gives three parts,
        // while "Done&&Keep it safe" gives two.
        val texts = Regex("&&").split(text, 0).toTypedArray()

        if (texts.size == 1) {
            messageView!!.text = texts[0]
            descView!!.visibility = View.GONE
        } else {
            // With two parts, the second becomes the description. With three or more, the second
            // goes to the account view, which is made visible, and the third to the description.
            // Any parts after the third are ignored.
            val hasAccountNumber = texts.size > 2
            for (i in texts.indices) {
                when (i) {
                    0 -> {
                        messageView!!.text = texts[i]
                    }

                    1 -> {
                        if (!hasAccountNumber) {
                            descView!!.text = texts[i]
                        } else {
                            accountView!!.visibility = View.VISIBLE
                            accountView!!.text = texts[i]
                        }
                    }

                    2 -> {
                        descView!!.text = texts[i]
                    }
                }
            }
        }
    }

    fun setOnClickListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
