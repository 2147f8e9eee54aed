package com.sydevo.backseatnavigator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.appcompat.app.AppCompatActivity;
import com.mapbox.navigation.core.trip.session.RouteProgressObserver;
import com.mapbox.navigation.ui.OnNavigationReadyCallback;
import com.mapbox.navigation.ui.listeners.BannerInstructionsListener;
import com.mapbox.navigation.ui.listeners.NavigationListener;
import com.mapbox.navigation.ui.listeners.SpeechAnnouncementListener;
import java.util.Random;

/**
 * Navigation screen that receives Mapbox navigation, speech, banner-instruction and route-progress
 * callbacks. It also rewrites spoken guidance text according to the stored profanity, insult and
 * travel-mode settings.
 */
public class NavigationActivity extends AppCompatActivity implements OnNavigationReadyCallback, NavigationListener, SpeechAnnouncementListener,
        BannerInstructionsListener, RouteProgressObserver {

    /**
     * Used to read the package name, the string resources and the preference key. It must be set
     * before replaceSpokenWordsText runs, because every rewrite path calls it.
     */
    private Context mContext;
    /**
     * Read only at the end of replaceSpokenWordsText, for the travel mode. A missing key falls
     * back to "auto_avoid", which leaves the text unchanged.
     */
    private SharedPreferences preferences; //Stored user settings
    /**
     * Selects the resource suffix set. "some" picks the *Some strings, "on" picks the *On strings,
     * and any other value takes the default branch with the *None strings. It must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private String mProfanity;
    /**
     * Only "twenty", "forty", "sixty", "eighty" and "hundred" turn insults on; any other value
     * adds nothing. It is compared with equals() only when mInsults is true, so it must be
     * non-null whenever mInsults is true.
     */
    private String mInsultPrecentage;
    /**
     * Master switch for the insult step. When it is false the percentage setting is never read.
     */
    private boolean mInsults;

    /**
     * One-shot flag. The next call to replaceSpokenWordsText consumes it and clears it, so only
     * one announcement gets the reroute prefix.
     */
    private boolean shouldRerouteText; //Set up for if the directions were rerouted or not

    /**
     * Rewrites one navigation instruction into its customised spoken form and returns the new
     * text; s itself is never modified. Steps, in order: an optional reroute prefix, OR one
     * maneuver or distance swap, then the arrival and side phrase swaps, then an optional insult,
     * and last the travel-mode word swap. A missing or malformed count resource throws at run
     * time, not at build time.
     */
    public String replaceSpokenWordsText(String s) {
        String returnString = s; //the actual string that will be returned at the end of this method.
        Random ran = new Random(); // Used to choose a certain SlightLeftSome or other string randomly when multiple exist under a category!

        // When a reroute is pending, this call only prefixes the reroute text. Maneuver swaps,
        // arrival swaps and insults are all skipped, but the travel-mode replacement at the end
        // still applies.
        if (shouldRerouteText) {
            // The single space keeps the prefix from running into the instruction. For example, a
            // prefix "X" and the instruction "Turn left" become "X Turn left".
            returnString = getRerouteText() + " " + s;
            shouldRerouteText = false; //If the directions were rerouted, after looking at the customized text, the variable is
            //Once again set to false in order to avoid conflicts when asking for next directions

            //Everything after this else is only necessary to execute if the text is not just the reroute text
        } else {
            // The three cases run the same pipeline and differ only in the resource-name suffix:
            // None, Some or On. A change to one case needs the same change in the other two, or
            // the profanity levels behave differently.
            switch (mProfanity) {
                // Each resource family here has a count resource (for example "KeepRightNone")
                // holding a decimal integer N. It also has N variant resources named
                // "_0KeepRightNone" to "_<N-1>KeepRightNone". Adding a variant means adding the
                // string and raising N together. A non-numeric count throws NumberFormatException,
                // and a count of 0 or less makes nextInt throw IllegalArgumentException.
                default: //none, or any unknown setting
                    // Only the first phrase found in this else-if chain is rewritten, so its order
                    // sets priority. A text with both "Keep right" and "Turn right" only has "Keep
                    // right" swapped. The matching uses s, which still equals returnString at this
                    // point.
                    if (s.contains("Keep right")) {
                        // Resources are resolved by name under the application package, so the
                        // names built below must match the resource names exactly.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        // getIdentifier returns 0 when no resource has this name, and getString(0)
                        // then throws Resources.NotFoundException. The lint suppression is needed
                        // because the name is only known at run time.
                        @SuppressLint("DiscouragedApi") int keepRightNone =
                                mContext.getResources().getIdentifier("KeepRightNone", "string", notificationName);
                        // If "KeepRightNone" holds "3", nextInt(3) yields 0, 1 or 2, which gives
                        // "_0KeepRightNone", "_1KeepRightNone" or "_2KeepRightNone". The leading
                        // underscore is part of the name, because a resource name cannot start
                        // with a digit.
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepRightNone))) + "KeepRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        // String.replace swaps every occurrence of the phrase. If it appears
                        // twice, both occurrences get the same chosen variant, not two different
                        // ones.
                        returnString = s.replace("Keep right", mContext.getString(newString));
                    } else if (s.contains("Keep left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepLeftNone =
                                mContext.getResources().getIdentifier("KeepLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepLeftNone))) + "KeepLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep left", mContext.getString(newString));
                    } else if (s.contains("slight right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightRightNone =
                                mContext.getResources().getIdentifier("SlightRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightRightNone))) + "SlightRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight right", mContext.getString(newString));
                    } else if (s.contains("slight left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightLeftNone =
                                mContext.getResources().getIdentifier("SlightLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightLeftNone))) + "SlightLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight left", mContext.getString(newString));
                    } else if (s.contains("Take exit")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeExitNone =
                                mContext.getResources().getIdentifier("TakeExitNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeExitNone))) + "TakeExitNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take exit", mContext.getString(newString));
                    } else if (s.contains("Merge right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeRightNone =
                                mContext.getResources().getIdentifier("MergeRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeRightNone))) + "MergeRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge right", mContext.getString(newString));
                    } else if (s.contains("Merge left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeLeftNone =
                                mContext.getResources().getIdentifier("MergeLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeLeftNone))) + "MergeLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge left", mContext.getString(newString));
                    } else if (s.contains("fork")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int forkNone =
                                mContext.getResources().getIdentifier("ForkNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(forkNone))) + "ForkNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("fork", mContext.getString(newString));
                    } else if (s.contains("Turn right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightNone =
                                mContext.getResources().getIdentifier("TurnRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightNone))) + "TurnRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn right", mContext.getString(newString));
                    } else if (s.contains("Turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftNone =
                                mContext.getResources().getIdentifier("TurnLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftNone))) + "TurnLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn left", mContext.getString(newString));
                    } else if (s.contains("turn right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightNone =
                                mContext.getResources().getIdentifier("TurnRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightNone))) + "TurnRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn right", mContext.getString(newString));
                    } else if (s.contains("turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftNone =
                                mContext.getResources().getIdentifier("TurnLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftNone))) + "TurnLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn left", mContext.getString(newString));
                    } else if (s.contains("Take the ramp")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeTheRampNone =
                                mContext.getResources().getIdentifier("TakeTheRampNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeTheRampNone))) + "TakeTheRampNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take the ramp", mContext.getString(newString));
                    } else if (s.contains("Head north on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthNone =
                                mContext.getResources().getIdentifier("HeadNorthNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthNone))) + "HeadNorthNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head north on", mContext.getString(newString));
                    } else if (s.contains("Head northeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNortheastNone =
                                mContext.getResources().getIdentifier("HeadNortheastNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNortheastNone))) + "HeadNortheastNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northeast on", mContext.getString(newString));
                    } else if (s.contains("Head east on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headEastNone =
                                mContext.getResources().getIdentifier("HeadEastNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headEastNone))) + "HeadEastNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head east on", mContext.getString(newString));
                    } else if (s.contains("Head southeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSoutheastNone =
                                mContext.getResources().getIdentifier("HeadSoutheastNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSoutheastNone))) + "HeadSoutheastNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southeast on", mContext.getString(newString));
                    } else if (s.contains("Head south on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthNone =
                                mContext.getResources().getIdentifier("HeadSouthNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthNone))) + "HeadSouthNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head south on", mContext.getString(newString));
                    } else if (s.contains("Head southwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthwestNone =
                                mContext.getResources().getIdentifier("HeadSouthwestNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthwestNone))) + "HeadSouthwestNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southwest on", mContext.getString(newString));
                    } else if (s.contains("Head west on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headWestNone =
                                mContext.getResources().getIdentifier("HeadWestNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headWestNone))) + "HeadWestNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head west on", mContext.getString(newString));
                    } else if (s.contains("Head northwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthwestNone =
                                mContext.getResources().getIdentifier("HeadNorthwestNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthwestNone))) + "HeadNorthwestNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northwest on", mContext.getString(newString));
                    } else if (s.contains("feet")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int feetNone =
                                mContext.getResources().getIdentifier("FeetNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(feetNone))) + "FeetNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("feet", mContext.getString(newString));
                    } else if (s.contains("kilometers")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int kilometersNone =
                                mContext.getResources().getIdentifier("KilometersNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(kilometersNone))) + "KilometersNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("kilometers", mContext.getString(newString));
                    } else if (s.contains("meters")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int metersNone =
                                mContext.getResources().getIdentifier("MetersNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(metersNone))) + "MetersNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("meters", mContext.getString(newString));
                    } else if (s.contains("miles")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int milesNone =
                                mContext.getResources().getIdentifier("MilesNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(milesNone))) + "MilesNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("miles", mContext.getString(newString));
                    }

                    // The arrival and side checks below run on returnString, not s, so they see
                    // the text after the maneuver swap. Each of these "if" groups runs
                    // independently of the chain above.
                    if (returnString.contains("you will arrive at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youWillArriveNone =
                                mContext.getResources().getIdentifier("YouWillArriveNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youWillArriveNone))) + "YouWillArriveNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("you will arrive at your destination",
                                mContext.getString(newString));
                    }
                    // Independent of the "will arrive" check. A text holding both phrases has both
                    // replaced, each with its own random pick.
                    if (returnString.contains("You have arrived at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youHaveArrivedNone =
                                mContext.getResources().getIdentifier("YouHaveArrivedNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youHaveArrivedNone))) + "YouHaveArrivedNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("You have arrived at your destination",
                                mContext.getString(newString));
                    }
                    // The specific destination phrases must be handled before the generic "on the
                    // right" and "on the left". Otherwise the generic swap would split "Your
                    // destination is on the right" and this phrase would no longer match.
                    if (returnString.contains("Your destination is on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnRightNone =
                                mContext.getResources().getIdentifier("DestinationOnRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnRightNone))) + "DestinationOnRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the right", mContext.getString(newString));
                    } else if (returnString.contains("Your destination is on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnLeftNone =
                                mContext.getResources().getIdentifier("DestinationOnLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnLeftNone))) + "DestinationOnLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the left", mContext.getString(newString));
                    }
                    // This runs again on the already-rewritten text. If a chosen destination or
                    // maneuver variant still contains "on the right" or "on the left", that part
                    // is swapped a second time.
                    if (returnString.contains("on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheRightNone =
                                mContext.getResources().getIdentifier("OnTheRightNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheRightNone))) + "OnTheRightNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the right", mContext.getString(newString));
                    } else if (returnString.contains("on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheLeftNone =
                                mContext.getResources().getIdentifier("OnTheLeftNone", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheLeftNone))) + "OnTheLeftNone";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the left", mContext.getString(newString));
                    } else if (mInsults) {
                        // Chance per announcement. insult is 0 to 4, so "twenty" fires on 1 value
                        // in 5 (20%), "forty" on 2 (40%), "sixty" on 3 (60%), "eighty" on 4 (80%),
                        // and "hundred" ignores it. When an insult fires, insultWords == 9 (1 in
                        // 10) puts it in front. Otherwise randomOrInsults == 10 (1 in 50, 2%)
                        // appends random text instead of an insult. For "twenty" that gives 2%
                        // front, 0.36% random suffix and 17.64% insult suffix.
                        Random insultRandom = new Random();
                        //precentage to check if the insults will be added or not
                        int insult = insultRandom.nextInt(5);
                        //precentage to check if insult words will be added randomly or in the front
                        int insultWords = insultRandom.nextInt(10);
                        //precentage to check if the insults words will be random or not!
                        int randomOrInsults = insultRandom.nextInt(50);
                        //will add insults only 20% of the time
                        if (mInsultPrecentage.equals("twenty") &&
                                insult == 0) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // No separator is added here. Any space between the front text and
                                // the instruction has to come from getFrontInsultsText.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Appended directly with no separator, in the rare 1-in-50
                                    // case. The spacing depends on the text that getRandomText
                                    // returns.
                                    returnString = returnString + getRandomText();
                                } else {
                                    // The usual outcome once an insult fires and is not placed in
                                    // front: 90% × 98% = 88.2% of the insult cases.
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("forty") &&
                                (insult == 0 || insult == 1)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Same placement rules as "twenty"; only the firing chance differs
                                // (2 values of 5).
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("sixty") &&
                                (insult == 0 || insult == 1 || insult == 2)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Same placement rules; fires on 3 values of 5.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("eighty") &&
                                (insult == 0 || insult == 1 || insult == 2 || insult == 3)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Same placement rules; fires on 4 values of 5.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // "hundred" skips the insult roll, so every eligible announcement
                                // gets something. 10% is placed in front, 1.8% is random text at
                                // the end, and 88.2% is an insult at the end.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        }
                    }

                    // Without this break, control would fall through into the "some" case and
                    // overwrite returnString with *Some variants.
                    break;
                // Same pipeline as the default case, reading the *Some resource families. Every
                // *Some count resource and its numbered variants must exist, or this level throws
                // on the first matching phrase.
                case "some":
                    // Same first-match priority as the other cases; only one maneuver or distance
                    // phrase is rewritten per call.
                    if (s.contains("Keep right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepRightSome =
                                mContext.getResources().getIdentifier("KeepRightSome", "string", notificationName);
                        // If "KeepRightSome" holds "4", the pick is one of "_0KeepRightSome" to
                        // "_3KeepRightSome".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepRightSome))) + "KeepRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep right", mContext.getString(newString));
                    } else if (s.contains("Keep left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepLeftSome =
                                mContext.getResources().getIdentifier("KeepLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepLeftSome))) + "KeepLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep left", mContext.getString(newString));
                    } else if (s.contains("slight right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightRightSome =
                                mContext.getResources().getIdentifier("SlightRightSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightRightSome))) + "SlightRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight right", mContext.getString(newString));
                    } else if (s.contains("slight left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightLeftSome =
                                mContext.getResources().getIdentifier("SlightLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightLeftSome))) + "SlightLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight left", mContext.getString(newString));
                    } else if (s.contains("Take exit")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeExitSome =
                                mContext.getResources().getIdentifier("TakeExitSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeExitSome))) + "TakeExitSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take exit", mContext.getString(newString));
                    } else if (s.contains("Merge right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeRightSome =
                                mContext.getResources().getIdentifier("MergeRightSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeRightSome))) + "MergeRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge right", mContext.getString(newString));
                    } else if (s.contains("Merge left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeLeftSome =
                                mContext.getResources().getIdentifier("MergeLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeLeftSome))) + "MergeLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge left", mContext.getString(newString));
                    } else if (s.contains("fork")) {
                        // Reaching "fork" means no keep, slight, exit or merge phrase matched. The
                        // match is a plain substring test.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int forkSome =
                                mContext.getResources().getIdentifier("ForkSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(forkSome))) + "ForkSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("fork", mContext.getString(newString));
                    } else if (s.contains("Turn right")) {
                        // Capitalised form; the lower-case "turn right" branch below shares the
                        // TurnRightSome pool.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightSome =
                                mContext.getResources().getIdentifier("TurnRightSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightSome))) + "TurnRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn right", mContext.getString(newString));
                    } else if (s.contains("Turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftSome =
                                mContext.getResources().getIdentifier("TurnLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftSome))) + "TurnLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn left", mContext.getString(newString));
                    } else if (s.contains("turn right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightSome =
                                mContext.getResources().getIdentifier("TurnRightSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightSome))) + "TurnRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn right", mContext.getString(newString));
                    } else if (s.contains("turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftSome =
                                mContext.getResources().getIdentifier("TurnLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftSome))) + "TurnLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn left", mContext.getString(newString));
                    } else if (s.contains("Take the ramp")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeTheRampSome =
                                mContext.getResources().getIdentifier("TakeTheRampSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeTheRampSome))) + "TakeTheRampSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take the ramp", mContext.getString(newString));
                    } else if (s.contains("Head north on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthSome =
                                mContext.getResources().getIdentifier("HeadNorthSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthSome))) + "HeadNorthSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head north on", mContext.getString(newString));
                    } else if (s.contains("Head northeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNortheastSome =
                                mContext.getResources().getIdentifier("HeadNortheastSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNortheastSome))) + "HeadNortheastSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northeast on", mContext.getString(newString));
                    } else if (s.contains("Head east on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headEastSome =
                                mContext.getResources().getIdentifier("HeadEastSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headEastSome))) + "HeadEastSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head east on", mContext.getString(newString));
                    } else if (s.contains("Head southeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSoutheastSome =
                                mContext.getResources().getIdentifier("HeadSoutheastSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSoutheastSome))) + "HeadSoutheastSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southeast on", mContext.getString(newString));
                    } else if (s.contains("Head south on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthSome =
                                mContext.getResources().getIdentifier("HeadSouthSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthSome))) + "HeadSouthSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head south on", mContext.getString(newString));
                    } else if (s.contains("Head southwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthwestSome =
                                mContext.getResources().getIdentifier("HeadSouthwestSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthwestSome))) + "HeadSouthwestSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southwest on", mContext.getString(newString));
                    } else if (s.contains("Head west on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headWestSome =
                                mContext.getResources().getIdentifier("HeadWestSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headWestSome))) + "HeadWestSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head west on", mContext.getString(newString));
                    } else if (s.contains("Head northwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthwestSome =
                                mContext.getResources().getIdentifier("HeadNorthwestSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthwestSome))) + "HeadNorthwestSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northwest on", mContext.getString(newString));
                    } else if (s.contains("feet")) {
                        // Distance words are only swapped when no maneuver phrase matched earlier
                        // in this chain.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int feetSome =
                                mContext.getResources().getIdentifier("FeetSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(feetSome))) + "FeetSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("feet", mContext.getString(newString));
                    } else if (s.contains("kilometers")) {
                        // This branch must stay ahead of "meters", because "kilometers" contains
                        // "meters".
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int kilometersSome =
                                mContext.getResources().getIdentifier("KilometersSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(kilometersSome))) + "KilometersSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("kilometers", mContext.getString(newString));
                    } else if (s.contains("meters")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int metersSome =
                                mContext.getResources().getIdentifier("MetersSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(metersSome))) + "MetersSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("meters", mContext.getString(newString));
                    } else if (s.contains("miles")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int milesSome =
                                mContext.getResources().getIdentifier("MilesSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(milesSome))) + "MilesSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("miles", mContext.getString(newString));
                    }

                    // Runs on the rewritten text, regardless of which branch above fired.
                    if (returnString.contains("you will arrive at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youWillArriveSome =
                                mContext.getResources().getIdentifier("YouWillArriveSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youWillArriveSome))) + "YouWillArriveSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("you will arrive at your destination",
                                mContext.getString(newString));
                    }
                    if (returnString.contains("You have arrived at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youHaveArrivedSome =
                                mContext.getResources().getIdentifier("YouHaveArrivedSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youHaveArrivedSome))) + "YouHaveArrivedSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("You have arrived at your destination",
                                mContext.getString(newString));
                    }
                    // Must run before the generic side check so the longer destination phrase is
                    // still intact when it is tested.
                    if (returnString.contains("Your destination is on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnRightSome =
                                mContext.getResources().getIdentifier("DestinationOnRightSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnRightSome))) + "DestinationOnRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the right", mContext.getString(newString));
                    } else if (returnString.contains("Your destination is on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnLeftSome =
                                mContext.getResources().getIdentifier("DestinationOnLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnLeftSome))) + "DestinationOnLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the left", mContext.getString(newString));
                    }
                    // Also catches any "on the right" or "on the left" left by an earlier variant.
                    // It blocks the insult step for this call whenever it matches.
                    if (returnString.contains("on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheRightSome =
                                mContext.getResources().getIdentifier("OnTheRightSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheRightSome))) + "OnTheRightSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the right", mContext.getString(newString));
                    } else if (returnString.contains("on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheLeftSome =
                                mContext.getResources().getIdentifier("OnTheLeftSome", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheLeftSome))) + "OnTheLeftSome";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the left", mContext.getString(newString));
                    } else if (mInsults) {
                        // Same insult chances as the default case: 20% to 100% by setting, then
                        // 10% in front, then 2% random text among the suffixes.
                        Random insultRandom = new Random();
                        //precentage to check if the insults will be added or not
                        int insult = insultRandom.nextInt(5);
                        //precentage to check if insult words will be added randomly or in the front
                        int insultWords = insultRandom.nextInt(10);
                        //precentage to check if the insults words will be random or not!
                        int randomOrInsults = insultRandom.nextInt(50);
                        //will add insults only 20% of the time
                        if (mInsultPrecentage.equals("twenty") &&
                                insult == 0) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // Front text is joined with no added separator.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    // Random text replaces the insult in 1 of 50 suffix cases.
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("forty") &&
                                (insult == 0 || insult == 1)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("sixty") &&
                                (insult == 0 || insult == 1 || insult == 2)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("eighty") &&
                                (insult == 0 || insult == 1 || insult == 2 || insult == 3)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // "hundred" has no chance check; an insult or random text is
                                // always added here.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        }
                    }
                    // Ends the "some" case; removing it would fall through into "on".
                    break;
                // Same pipeline, reading the *On resource families. This is the last case, so a
                // missing break would only fall out of the switch.
                case "on":
                    // Same priority order: keep, slight, exit, merge, fork, turn, ramp, compass
                    // heading, then distance.
                    if (s.contains("Keep right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepRightOn =
                                mContext.getResources().getIdentifier("KeepRightOn", "string", notificationName);
                        // If "KeepRightOn" holds "2", the pick is "_0KeepRightOn" or
                        // "_1KeepRightOn".
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepRightOn))) + "KeepRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep right", mContext.getString(newString));
                    } else if (s.contains("Keep left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int keepLeftOn =
                                mContext.getResources().getIdentifier("KeepLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(keepLeftOn))) + "KeepLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Keep left", mContext.getString(newString));
                    } else if (s.contains("slight right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightRightOn =
                                mContext.getResources().getIdentifier("SlightRightOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightRightOn))) + "SlightRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight right", mContext.getString(newString));
                    } else if (s.contains("slight left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int slightLeftOn =
                                mContext.getResources().getIdentifier("SlightLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(slightLeftOn))) + "SlightLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("slight left", mContext.getString(newString));
                    } else if (s.contains("Take exit")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeExitOn =
                                mContext.getResources().getIdentifier("TakeExitOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeExitOn))) + "TakeExitOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take exit", mContext.getString(newString));
                    } else if (s.contains("Merge right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeRightOn =
                                mContext.getResources().getIdentifier("MergeRightOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeRightOn))) + "MergeRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge right", mContext.getString(newString));
                    } else if (s.contains("Merge left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int mergeLeftOn =
                                mContext.getResources().getIdentifier("MergeLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(mergeLeftOn))) + "MergeLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Merge left", mContext.getString(newString));
                    } else if (s.contains("fork")) {
                        // Matches "fork" anywhere in the text, including inside other words.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int forkOn =
                                mContext.getResources().getIdentifier("ForkOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(forkOn))) + "ForkOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("fork", mContext.getString(newString));
                    } else if (s.contains("Turn right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightOn =
                                mContext.getResources().getIdentifier("TurnRightOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightOn))) + "TurnRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn right", mContext.getString(newString));
                    } else if (s.contains("Turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftOn =
                                mContext.getResources().getIdentifier("TurnLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftOn))) + "TurnLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Turn left", mContext.getString(newString));
                    } else if (s.contains("turn right")) {
                        // Lower-case form, reached only when the capitalised forms are absent; it
                        // shares the TurnRightOn pool.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnRightOn =
                                mContext.getResources().getIdentifier("TurnRightOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnRightOn))) + "TurnRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn right", mContext.getString(newString));
                    } else if (s.contains("turn left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int turnLeftOn =
                                mContext.getResources().getIdentifier("TurnLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(turnLeftOn))) + "TurnLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("turn left", mContext.getString(newString));
                    } else if (s.contains("Take the ramp")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int takeTheRampOn =
                                mContext.getResources().getIdentifier("TakeTheRampOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(takeTheRampOn))) + "TakeTheRampOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Take the ramp", mContext.getString(newString));
                    } else if (s.contains("Head north on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthOn =
                                mContext.getResources().getIdentifier("HeadNorthOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthOn))) + "HeadNorthOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head north on", mContext.getString(newString));
                    } else if (s.contains("Head northeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNortheastOn =
                                mContext.getResources().getIdentifier("HeadNortheastOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNortheastOn))) + "HeadNortheastOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northeast on", mContext.getString(newString));
                    } else if (s.contains("Head east on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headEastOn =
                                mContext.getResources().getIdentifier("HeadEastOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headEastOn))) + "HeadEastOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head east on", mContext.getString(newString));
                    } else if (s.contains("Head southeast on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSoutheastOn =
                                mContext.getResources().getIdentifier("HeadSoutheastOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSoutheastOn))) + "HeadSoutheastOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southeast on", mContext.getString(newString));
                    } else if (s.contains("Head south on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthOn =
                                mContext.getResources().getIdentifier("HeadSouthOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthOn))) + "HeadSouthOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head south on", mContext.getString(newString));
                    } else if (s.contains("Head southwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headSouthwestOn =
                                mContext.getResources().getIdentifier("HeadSouthwestOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headSouthwestOn))) + "HeadSouthwestOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head southwest on", mContext.getString(newString));
                    } else if (s.contains("Head west on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headWestOn =
                                mContext.getResources().getIdentifier("HeadWestOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headWestOn))) + "HeadWestOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head west on", mContext.getString(newString));
                    } else if (s.contains("Head northwest on")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int headNorthwestOn =
                                mContext.getResources().getIdentifier("HeadNorthwestOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(headNorthwestOn))) + "HeadNorthwestOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("Head northwest on", mContext.getString(newString));
                    } else if (s.contains("feet")) {
                        // Distance words are swapped only when no maneuver phrase matched.
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int feetOn =
                                mContext.getResources().getIdentifier("FeetOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(feetOn))) + "FeetOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("feet", mContext.getString(newString));
                    } else if (s.contains("kilometers")) {
                        // This branch must stay ahead of "meters", because "kilometers" contains
                        // "meters".
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int kilometersOn =
                                mContext.getResources().getIdentifier("KilometersOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(kilometersOn))) + "KilometersOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("kilometers", mContext.getString(newString));
                    } else if (s.contains("meters")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int metersOn =
                                mContext.getResources().getIdentifier("MetersOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(metersOn))) + "MetersOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("meters", mContext.getString(newString));
                    } else if (s.contains("miles")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int milesOn =
                                mContext.getResources().getIdentifier("MilesOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(milesOn))) + "MilesOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = s.replace("miles", mContext.getString(newString));
                    }

                    // Tested on returnString, so it also sees text produced by the maneuver swap.
                    if (returnString.contains("you will arrive at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youWillArriveOn =
                                mContext.getResources().getIdentifier("YouWillArriveOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youWillArriveOn))) + "YouWillArriveOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("you will arrive at your destination",
                                mContext.getString(newString));
                    }
                    if (returnString.contains("You have arrived at your destination")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int youHaveArrivedOn =
                                mContext.getResources().getIdentifier("YouHaveArrivedOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(youHaveArrivedOn))) + "YouHaveArrivedOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("You have arrived at your destination",
                                mContext.getString(newString));
                    }
                    // Destination phrases first, so the generic side swap below cannot break them
                    // apart.
                    if (returnString.contains("Your destination is on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnRightOn =
                                mContext.getResources().getIdentifier("DestinationOnRightOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnRightOn))) + "DestinationOnRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the right", mContext.getString(newString));
                    } else if (returnString.contains("Your destination is on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int destinationOnLeftOn =
                                mContext.getResources().getIdentifier("DestinationOnLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(destinationOnLeftOn))) + "DestinationOnLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("Your destination is on the left", mContext.getString(newString));
                    }
                    // A match here also rules out the insult step for this announcement.
                    if (returnString.contains("on the right")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheRightOn =
                                mContext.getResources().getIdentifier("OnTheRightOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheRightOn))) + "OnTheRightOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the right", mContext.getString(newString));
                    } else if (returnString.contains("on the left")) {
                        String notificationName = mContext.getApplicationContext().getPackageName();
                        @SuppressLint("DiscouragedApi") int onTheLeftOn =
                                mContext.getResources().getIdentifier("OnTheLeftOn", "string", notificationName);
                        String randomValue = "_" + ran.nextInt(Integer.parseInt(mContext.getString(onTheLeftOn))) + "OnTheLeftOn";
                        @SuppressLint("DiscouragedApi") int newString =
                                mContext.getResources().getIdentifier(randomValue, "string", notificationName);
                        returnString = returnString.replace("on the left", mContext.getString(newString));
                    } else if (mInsults) {
                        // Same chances as the other cases: the setting decides whether an insult
                        // fires, then 10% front, 2% random text, and the rest an insult suffix.
                        Random insultRandom = new Random();
                        //precentage to check if the insults will be added or not
                        int insult = insultRandom.nextInt(5);
                        //precentage to check if insult words will be added randomly or in the front
                        int insultWords = insultRandom.nextInt(10);
                        //precentage to check if the insults words will be random or not!
                        int randomOrInsults = insultRandom.nextInt(50);
                        //will add insults only 20% of the time
                        if (mInsultPrecentage.equals("twenty") &&
                                insult == 0) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // No separator is added between the front text and the
                                // instruction.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("forty") &&
                                (insult == 0 || insult == 1)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("sixty") &&
                                (insult == 0 || insult == 1 || insult == 2)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("eighty") &&
                                (insult == 0 || insult == 1 || insult == 2 || insult == 3)) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {

                            //will check if the words will be in the front or back (10% in front)
                            if (insultWords == 9) {
                                // "hundred" always adds an insult or random text when this arm is
                                // reached.
                                StringBuilder strBuilder = new StringBuilder();
                                strBuilder.append(getFrontInsultsText());
                                strBuilder.append(returnString);
                                returnString = strBuilder.toString();
                            } else {
                                //checks, again, if the words will be random or not
                                //2% of time insult words will be random
                                if (randomOrInsults == 10) {
                                    returnString = returnString + getRandomText();
                                } else {
                                    returnString = returnString + getInsultsText();
                                }
                            }
                        }
                    }
                    // Ends the "on" case; any other mProfanity value was already handled by
                    // default.
                    break;
            }
        }

        // Runs after every other step, including the reroute-only path. A missing setting reads as
        // "auto_avoid", which changes nothing.
        String directions = preferences.getString(mContext.getString(R.string.pref_directions_key), "auto_avoid");
        // Only "walk" and "bike" change the text. Every "driving" in the output is swapped,
        // including any that came from reroute, variant or insult text. The match is
        // case-sensitive, so "Driving" is left as it is.
        if (directions.equals("walk")) {
            //replace "driving" with walking
            returnString = returnString.replace("driving", "walking");
        } else if (directions.equals("bike")) {
            //replace "driving" with biking
            returnString = returnString.replace("driving", "biking");
        }

        // Never null when s is non-null, because every step only replaces parts of the text or
        // concatenates.
        return returnString;
    }

}
