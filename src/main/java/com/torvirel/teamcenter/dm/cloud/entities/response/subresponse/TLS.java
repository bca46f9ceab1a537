/*
 * Groups eight nested objects that Gson builds from the JSON object's capitalised keys, one per
 * field, deserializing each recursively into its own type. Those types are not imported, so they
 * resolve from this same package. Because no field is transient, Java serialization of a TLS
 * succeeds only when every nested type is Serializable too, although a null field is simply
 * written as null. A key missing from the JSON leaves its field null, so chained calls such as
 * getEngine() followed by a getter on the result need a null check first. The accessors only read
 * or replace the references.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * removing a field changes it.
 */
public class TLS implements Serializable {

    @SerializedName("Steering")
    @Expose
    private Steering steering;
    @SerializedName("Suspension")
    @Expose
    private Suspension suspension;
    @SerializedName("Tyres")
    @Expose
    private Tyres tyres;
    @SerializedName("Transmission")
    @Expose
    private Transmission transmission;
    @SerializedName("Brakes")
    @Expose
    private Brakes brakes;
    /**
     * Dimension here is this package's class, not java.awt.Dimension; importing the AWT one would
     * change which type Gson fills.
     */
    @SerializedName("Dimension")
    @Expose
    private Dimension dimension;
    @SerializedName("Capacity")
    @Expose
    private Capacity capacity;
    @SerializedName("Engine")
    @Expose
    private Engine engine;

    /**
     * 
     * @return
     *     The steering
     */
    public Steering getSteering() {
        return steering;
    }

    /**
     * 
     * @param steering
     *     The Steering
     */
    public void setSteering(Steering steering) {
        this.steering = steering;
    }

    /**
     * 
     * @return
     *     The suspension
     */
    public Suspension getSuspension() {
        return suspension;
    }

    /**
     * 
     * @param suspension
     *     The Suspension
     */
    public void setSuspension(Suspension suspension) {
        this.suspension = suspension;
    }

    /**
     * 
     * @return
     *     The tyres
     */
    public Tyres getTyres() {
        return tyres;
    }

    /**
     * 
     * @param tyres
     *     The Tyres
     */
    public void setTyres(Tyres tyres) {
        this.tyres = tyres;
    }

    /**
     * 
     * @return
     *     The transmission
     */
    public Transmission getTransmission() {
        return transmission;
    }

    /**
     * 
     * @param transmission
     *     The Transmission
     */
    public void setTransmission(Transmission transmission) {
        this.transmission = transmission;
    }

    /**
     * 
     * @return
     *     The brakes
     */
    public Brakes getBrakes() {
        return brakes;
    }

    /**
     * 
     * @param brakes
     *     The Brakes
     */
    public void setBrakes(Brakes brakes) {
        this.brakes = brakes;
    }

    /**
     * 
     * @return
     *     The dimension
     */
    public Dimension getDimension() {
        return dimension;
    }

    /**
     * 
     * @param dimension
     *     The Dimension
     */
    public void setDimension(Dimension dimension) {
        this.dimension = dimension;
    }

    /**
     * 
     * @return
     *     The capacity
     */
    public Capacity getCapacity() {
        return capacity;
    }

    /**
     * 
     * @param capacity
     *     The Capacity
     */
    public void setCapacity(Capacity capacity) {
        this.capacity = capacity;
    }

    /**
     * 
     * @return
     *     The engine
     */
    public Engine getEngine() {
        return engine;
    }

    /**
     * 
     * @param engine
     *     The Engine
     */
    public void setEngine(Engine engine) {
        this.engine = engine;
    }

}
