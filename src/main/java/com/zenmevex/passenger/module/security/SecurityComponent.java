/*
 * Single injection entry point that fills a SecurityFragment's presenter and repository fields.
 */
package com.zenmevex.passenger.module.security;

/**
 * @Description: 安全中心Component
 */

public interface SecurityComponent {
    void inject(SecurityFragment fragment);
}
