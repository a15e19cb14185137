package co.soldelor.android;

class SetFlagFalseCallback implements com.google.android.gms.b.a.x<com.google.android.gms.b.a.ab> {
    final EditProfileActivity activity;
    SetFlagFalseCallback(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.b.a.ab result) {
        // Sets flagSet to false whenever this callback fires. The result is not read.
        activity.flagSet=false;
    }
}
