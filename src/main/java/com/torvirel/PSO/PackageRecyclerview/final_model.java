/*
 * Plain holder for one task row: initiation date, task reference number, initiator name, reference
 * number and task id. Each value is a String with a getter and setter and no checks. An empty
 * constructor and an all-fields constructor are provided.
 */
package com.torvirel.PSO.PackageRecyclerview;

public class final_model {

    private String Initiation_Date;
    private String Task_Ref_No;
    private String Initiator_Name;
    private String Ref_No;
    private String TaskId;
    public String getInitiation_Date() {
        return Initiation_Date;
    }

    public void setInitiation_Date(String initiation_Date) {
        Initiation_Date = initiation_Date;
    }
    public String getTask_Ref_No() {
        return Task_Ref_No;
    }

    public void setTask_Ref_No(String task_Ref_No) {
        Task_Ref_No = task_Ref_No;
    }
    public String getInitiator_Name() {
        return Initiator_Name;
    }

    public void setInitiator_Name(String initiator_Name) {
        Initiator_Name = initiator_Name;
    }


    public String getRef_No() {
        return Ref_No;
    }

    public void setRef_No(String ref_No) {
        Ref_No = ref_No;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }


    public final_model(){

    }


    /**
     * The argument order (name, task ref no, date, ref no, task id) differs from the field order.
     * Because every argument is a String, swapping two of them compiles without error and stores
     * the values in the wrong fields.
     */
    public final_model(String Initiator_Name,String Task_Ref_No,String Initiation_Date,String Ref_No,String TaskId) {

        this.Initiator_Name=Initiator_Name;
        this.Task_Ref_No=Task_Ref_No;
        this.Initiation_Date=Initiation_Date;
        this.Ref_No=Ref_No;
        this.TaskId=TaskId;
    }


}
