/*
 * Shows the user agreement and privacy policy entries. Each tap goes to the attached PrivacyView,
 * which fetches the config and calls back onPolicyError with the raw JSON string. That callback
 * opens H5Activity with the matching URL. The presenter reaches this class only through
 * attachView, so every lifecycle and click path assumes it was called first.
 */
package com.zenmevex.passenger.module.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.zenmevex.passenger.R
import com.zenmevex.passenger.common.AuthBaseActivity
import com.zenmevex.passenger.model.ProtocolType
import com.zenmevex.passenger.module.web.H5Activity

class PrivacyFragment : AuthBaseActivity(), PrivacyPresenter {
    private lateinit var mPresenter: PrivacyView

    // Opens the user agreement or the privacy policy page with the URL from the config JSON
    override fun onPolicyError(type: ProtocolType, param: String) {
        // Throws if the string is not a JSON object. USER_AGREEMENT reads "serviceAgreementUrl";
        // any other type, e.g. RECORDING, opens as PRIVACY_POLICY with "privacyPolicyUrl". A
        // missing key passes a null URL.
        val response = JSON.parseObject(param)
        H5Activity.launch(
            context,
            if (type == ProtocolType.USER_AGREEMENT) ProtocolType.USER_AGREEMENT else ProtocolType.PRIVACY_POLICY,
            response.getString(if (type == ProtocolType.USER_AGREEMENT) "serviceAgreementUrl" else "privacyPolicyUrl")
        )
    }

    /**
     * Keeps the inflated layout in rootView as well as returning it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_privacy, container, false).also { rootView = it }

    /**
     * Called from PrivacyPresenter2's init during the activity's injection.
     */
    override fun attachView(presenter: PrivacyView) {
        mPresenter = presenter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, so requireView does not throw here; a layout without llUser
        // or llPrivacy would fail on the `!!`.
        requireView().findViewById<LinearLayout>(R.id.llUser)!!.setOnClickListener {
            mPresenter.showPolicy(ProtocolType.USER_AGREEMENT)
        }
        requireView().findViewById<LinearLayout>(R.id.llPrivacy)!!.setOnClickListener {
            mPresenter.showPolicy(ProtocolType.PRIVACY_POLICY)
        }
    }

    /**
     * Forwards pause and resume to the presenter; without a prior attachView the lateinit read
     * throws.
     */
    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    companion object {
        /**
         * Arguments are set but empty; nothing is read from them.
         */
        fun newInstance(): PrivacyFragment {
            val args = Bundle()
            val fragment = PrivacyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
