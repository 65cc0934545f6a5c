/*
 * Asks the user to authorize recording and shows the same texts and policy link as the plain
 * recording screen. On confirm it stores "RecordingAuth" = true in preferences, runs the callback
 * registered through the companion, and closes. The callback lives in a static slot shared by all
 * instances, so registerCallback must be called before start for the confirm to reach the caller.
 */
package com.zenmevex.passenger.module.recording

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.zenmevex.passenger.R
import com.zenmevex.passenger.common.Application
import com.zenmevex.passenger.common.PortraitBaseActivity
import com.zenmevex.passenger.config.ConfigManager
import com.zenmevex.passenger.model.ProtocolType
import com.zenmevex.passenger.module.web.H5Activity
import com.zenmevex.utils.PreferenceUtils
import com.zenmevex.view.LoadingButton
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RecordingAuthActivity : PortraitBaseActivity() {
    @Inject
    lateinit var configRepository: ConfigManager

    @Inject
    lateinit var sp: PreferenceUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording_auth)
        Application.component.inject(this)
        // Fills the app name into the recording_index format string.
        findViewById<TextView>(R.id.tvIndex)!!.text =
            getString(R.string.recording_index, getString(R.string.app_name))
        findViewById<TextView>(R.id.tvIndex0)!!.text =
            Html.fromHtml(getString(R.string.recording_index0))
        findViewById<TextView>(R.id.tvIndex1)!!.text =
            Html.fromHtml(getString(R.string.recording_index1))
        findViewById<TextView>(R.id.tvWeb)!!.setOnClickListener {
            // Same config fetch as the plain recording screen; errors go to
            // RecordingAuthErrorHandler and nothing opens.
            configRepository.getIdentity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val response = JSON.parseObject(it)
                    H5Activity.launch(
                        this,
                        ProtocolType.RECORDING,
                        response.getString("recordingPolicyUrl")
                    )
                }, RecordingAuthErrorHandler)
        }
        // The preference is written before the callback runs, so the callback can already read the
        // stored flag. If no callback is registered, the screen still finishes.
        findViewById<LoadingButton>(R.id.lbConfirm)!!.setOnClickListener {
            sp.putBoolean("RecordingAuth", true)
            confirmCallback?.invoke()
            finish()
        }
    }

    /**
     * Clears the static callback only when the activity is really finishing, so a
     * configuration-change recreation keeps it. The lambda is then not held after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            confirmCallback = null
        }
    }

    companion object {
        // Runs after the user confirms the recording authorization
        private var confirmCallback: (() -> Unit)? = null

        /**
         * Replaces any earlier registration; only one callback is held at a time.
         */
        fun registerCallback(action: () -> Unit) {
            confirmCallback = action
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, RecordingAuthActivity::class.java))
        }
    }
}
