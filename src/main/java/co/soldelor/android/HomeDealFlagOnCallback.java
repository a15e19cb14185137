package co.soldelor.android;

class HomeDealFlagOnCallback implements com.google.android.gms.b.a.x<com.google.android.gms.b.a.ab> {
    final HomeDealScreen screen;

    HomeDealFlagOnCallback(HomeDealScreen screen) {
        this.screen=screen;
    }

    @Override
    public void a(com.google.android.gms.b.a.ab status) {
        // Sets resultFlag whatever status is passed in, because status is never inspected.
        screen.resultFlag=true;
    }
}
