/*
 * Callback contract with a single method, CallBack, that receives an AsyncResult of type T.
 */
package com.altelio.laser.controller.erp.jindeewebapi;

public interface IAsyncActionCallBack<T> {
	void CallBack(AsyncResult<T> ars);
}
