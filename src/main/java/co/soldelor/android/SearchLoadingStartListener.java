package co.soldelor.android;

class SearchLoadingStartListener implements com.google.android.gms.b.a.x<com.google.android.gms.b.a.ab> {

    final SearchScreen screen;

    SearchLoadingStartListener(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void a(com.google.android.gms.b.a.ab result) {

        // Paired with SearchLoadingEndListener, which clears this same flag.
        screen.isLoading = true;

    }
}
