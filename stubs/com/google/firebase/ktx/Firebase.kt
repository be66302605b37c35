// Stand-in for the Firebase KTX entry point, which needs the maker's Firebase project and
// Google's servers. Only what the app calls; see README.md.
package com.google.firebase.ktx

object Firebase
