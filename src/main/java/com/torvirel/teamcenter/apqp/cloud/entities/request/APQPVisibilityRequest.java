package com.torvirel.teamcenter.apqp.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both end dates travel as plain strings. Nothing here parses or checks them, so the caller must
 * supply whatever format the server expects, and Gson sends them unchanged.
 */
public class APQPVisibilityRequest {

	@SerializedName("userid")
	@Expose
	private String userid;

	@SerializedName("project_id")
	@Expose
	private String projectId;

	@SerializedName("partgroup_id")
	@Expose
	private String partgroupId;

	@SerializedName("part_id")
	@Expose
	private String partId;

	@SerializedName("task_id")
	@Expose
	private String taskId;

	/**
	 * Unlike the ids, a null date is omitted from the JSON under default Gson settings, not sent
	 * as an empty value.
	 */
	@SerializedName("old_end_date")
	@Expose
	private String oldEndDate;

	@SerializedName("new_end_date")
	@Expose
	private String newEndDate;

	/**
	 * oldEndDate comes before newEndDate. Passing them reversed compiles and sends each date under
	 * the other key.
	 */
	public APQPVisibilityRequest(String userid, String projectId,
			String partgroupId, String partId, String taskId,
			String oldEndDate, String newEndDate) {
		super();
		this.userid = userid;
		this.projectId = projectId;
		this.partgroupId = partgroupId;
		this.partId = partId;
		this.taskId = taskId;
		this.oldEndDate = oldEndDate;
		this.newEndDate = newEndDate;
	}

	/**
	 * 
	 * @return The userid
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * 
	 * @param userid
	 *            The userid
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * 
	 * @return The projectId
	 */
	public String getProjectId() {
		return projectId;
	}

	/**
	 * 
	 * @param projectId
	 *            The project_id
	 */
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * 
	 * @return The partgroupId
	 */
	public String getPartgroupId() {
		return partgroupId;
	}

	/**
	 * 
	 * @param partgroupId
	 *            The partgroup_id
	 */
	public void setPartgroupId(String partgroupId) {
		this.partgroupId = partgroupId;
	}

	/**
	 * 
	 * @return The partId
	 */
	public String getPartId() {
		return partId;
	}

	/**
	 * 
	 * @param partId
	 *            The part_id
	 */
	public void setPartId(String partId) {
		this.partId = partId;
	}

	/**
	 * 
	 * @return The taskId
	 */
	public String getTaskId() {
		return taskId;
	}

	/**
	 * 
	 * @param taskId
	 *            The task_id
	 */
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * 
	 * @return The oldEndDate
	 */
	public String getOldEndDate() {
		return oldEndDate;
	}

	/**
	 * 
	 * @param oldEndDate
	 *            The old_end_date
	 */
	public void setOldEndDate(String oldEndDate) {
		this.oldEndDate = oldEndDate;
	}

	/**
	 * 
	 * @return The newEndDate
	 */
	public String getNewEndDate() {
		return newEndDate;
	}

	/**
	 * 
	 * @param newEndDate
	 *            The new_end_date
	 */
	public void setNewEndDate(String newEndDate) {
		this.newEndDate = newEndDate;
	}

}
