package com.torvirel.cordys.inbox.activities.entities;

import java.io.Serializable;

/**
 * A row of Revision_Details in the eMPDS process details. The app shows none of its values, so it
 * keeps none.
 */
public class RevisionDetail implements Serializable {
}
