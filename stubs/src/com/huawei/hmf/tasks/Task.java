// Stand-in for Huawei HMS (no registry here serves it): a task that is already done when handed
// out; a listener added to it is called at once with the result or the failure.
package com.huawei.hmf.tasks;

public class Task<T> {
	private final T result;
	private final Exception error;

	private Task(T result, Exception error) {
		this.result = result;
		this.error = error;
	}

	public static <T> Task<T> succeeded(T result) {
		return new Task<T>(result, null);
	}

	public static <T> Task<T> failed(Exception error) {
		return new Task<T>(null, error);
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
		if (error == null) {
			listener.onSuccess(result);
		}
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener) {
		if (error != null) {
			listener.onFailure(error);
		}
		return this;
	}
}
