package co.soldelor.android;

class SearchLoadingEndListener implements com.google.android.gms.b.a.x<com.google.android.gms.b.a.ab> {

    final SearchScreen screen;

    SearchLoadingEndListener(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(com.google.android.gms.b.a.ab result) {

        // Clears the flag that SearchLoadingStartListener sets.
        screen.isLoading = false;

    }
}
