package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import java.io.Serializable;

/**
 * A part together with the id of its group: the flat list of all parts of a project that the
 * Part List tab shows. Built on the device, never read from JSON.
 */
public class PartList____ implements Serializable {

    private String partId;
    private String partName;
    private String partGroupId;

    public PartList____(String partId, String partName, String partGroupId) {
        this.partId = partId;
        this.partName = partName;
        this.partGroupId = partGroupId;
    }

    public String getPartId() {
        return partId;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartGroupId() {
        return partGroupId;
    }

}
