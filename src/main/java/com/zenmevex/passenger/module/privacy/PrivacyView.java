/*
 * Listener that can be told to show the policy for a given ProtocolType.
 */
package com.zenmevex.passenger.module.privacy;

import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.model.ProtocolType;

public interface PrivacyView extends Listener {
    void showPolicy(ProtocolType type);
}
