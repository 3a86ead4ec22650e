/*
 * Stand-in for the update SDK's answer (com.umeng.update), which no registry serves: only the
 * fields that this app reads.
 */
package com.umeng.update;

public class UpdateResponse {
	public String version;
	public String updateLog;
	/** Address of the new APK. */
	public String path;
	/** Size of the new APK in bytes, as a decimal string. */
	public String target_size;
	public String size;
	public String proto_ver;
}
