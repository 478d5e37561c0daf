/*
 * No-op callback: CallBack receives an AsyncResult and does nothing with it.
 */
package com.altelio.laser.controller.erp.jindeewebapi;

public class AsyncActionCallback<T> implements IAsyncActionCallBack<T> {
	@Override
	public void CallBack(AsyncResult<T> ars) {
	}
}
