package com.torvirel.psoandroid.PackageRecyclerview;

/**
 * Plain holder of six strings for one task row, filled either by the six-argument constructor or
 * by setters after the no-argument one.
 */
public class Usermodel {

    private String Initiator_Name;

    private String Initiation_Date;

    private String Task_Ref_No;

    private String Ref_No;

    private String TaskId;

    private String Role;

    public Usermodel(){

    }

    /**
     * Arguments are stored by position: the second goes to Task_Ref_No, the third to
     * Initiation_Date, then Ref_No, TaskId and Role.
     */
    public Usermodel(String name, String username, String po, String ref, String ta, String role){
        this.Initiator_Name =name;
        this.Task_Ref_No =username;
        this.Initiation_Date =po;
        this.Ref_No =ref;
        this.TaskId= ta;
        this.Role=role;

    }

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

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }
}
