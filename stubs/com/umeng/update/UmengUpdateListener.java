/*
 * Stand-in for the update SDK's listener (com.umeng.update), which no registry serves.
 */
package com.umeng.update;

public interface UmengUpdateListener {
	/** updateStatus 0: a newer version is published and update describes it; else update is null. */
	void onUpdateReturned(int updateStatus, UpdateResponse update);
}
