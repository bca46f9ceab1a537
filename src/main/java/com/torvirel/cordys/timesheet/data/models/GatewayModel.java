/*
 * Maps a gateway name to its owning ProjectModel in the "gateways" table; ActiveAndroid stores
 * that field as the linked row's id.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "gateways")
public class GatewayModel extends Model {
    @Column(name = "gateway")
    public String gateway;
    @Column(name = "project")
    public ProjectModel projectModel;
}
