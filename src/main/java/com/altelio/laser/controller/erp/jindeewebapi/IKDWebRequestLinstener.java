/*
 * Listener contract for an ApiRequest's outcome, with separate methods for success, failure, and
 * an error that carries its Exception.
 */
package com.altelio.laser.controller.erp.jindeewebapi;

public interface IKDWebRequestLinstener<T> {
	void onRequsetSuccess(ApiRequest<T> request);

	void onRequsetFailed(ApiRequest<T> request);

	void onRequsetError(ApiRequest<T> request, Exception error);
}
