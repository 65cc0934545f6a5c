/*
 * Hosts the privacy screen. It puts a PrivacyFragment into the container, then builds the Dagger
 * component with that fragment wrapped in PrivacyViewWrapper and injects itself. Building the
 * component constructs PrivacyPresenter2, and the presenter attaches itself to the fragment. The
 * fragment must therefore be set before the component is built.
 */
package com.zenmevex.passenger.module.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenmevex.passenger.R
import com.zenmevex.passenger.common.Application
import com.zenmevex.passenger.common.PortraitBaseActivity
import javax.inject.Inject

class PrivacyActivity : PortraitBaseActivity() {
    // Injected so the presenter is created and attaches itself to the fragment
    @Inject
    lateinit var presenter: PrivacyPresenter2
    private var fragment: PrivacyFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        // The field starts null, but onAttachFragment fills it when a fragment restored from saved
        // state attaches during super.onCreate; in that case no second fragment is added.
        if (fragment == null) {
            fragment = PrivacyFragment.newInstance()
            addFragment(R.id.fragment_container, fragment!!)
        }
        // Injection runs the presenter's init, which calls the fragment's attachView; the
        // fragment's click handlers and onPause/onResume read the lateinit presenter this sets.
        DaggerPrivacyComponent.builder()
            .appComponent(Application.component)
            .privacyModule(PrivacyViewWrapper(fragment!!))
            .build()
            .inject(this)
    }

    /**
     * Captures whichever PrivacyFragment the fragment manager attaches, including a restored one,
     * so the check in onCreate sees it.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is PrivacyFragment) {
            this.fragment = fragment
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }
}
