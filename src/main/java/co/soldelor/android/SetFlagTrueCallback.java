package co.soldelor.android;

class SetFlagTrueCallback implements com.google.android.gms.b.a.x<com.google.android.gms.b.a.ab> {
    final EditProfileActivity activity;
    SetFlagTrueCallback(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.b.a.ab result) {
        // Sets flagSet to true whenever this callback fires. The result is not read.
        activity.flagSet=true;
    }
}
