// Stand-in for Huawei HMS (no registry here serves it): a task's success listener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
	void onSuccess(T result);
}
