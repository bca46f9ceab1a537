/*
 * Declares no fields, so Gson maps nothing into its instances.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response;

public class VisibilityDateResponse {
}
