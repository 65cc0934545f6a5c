/*
 * Holds the fragment so the Dagger module can provide it.
 */
package com.zenmevex.passenger.module.privacy

class PrivacyViewWrapper(private val mView: PrivacyPresenter) {
    fun provideView(): PrivacyPresenter = mView
}
