package com.hzy.tvmao.interf;

/**
 * Marker of single-key match result callbacks.
 */
public interface ISingleMatchResult {
}
