// Stand-in for Huawei HMS (no registry here serves it): a task's failure listener.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
	void onFailure(Exception e);
}
