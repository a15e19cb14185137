package co.soldelor.android;

class HomeDealFlagOffCallback implements com.google.android.gms.b.a.x<com.google.android.gms.b.a.ab> {
    final HomeDealScreen screen;

    HomeDealFlagOffCallback(HomeDealScreen screen) {
        this.screen=screen;
    }

    @Override
    public void a(com.google.android.gms.b.a.ab status) {
        // Clears resultFlag whatever status value is passed in.
        screen.resultFlag=false;
    }
}
