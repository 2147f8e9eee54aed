package com.sydevo.backseatnavigator;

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
 * Navigation screen that receives the navigation callbacks it implements and rewrites each spoken
 * instruction before it is voiced. replaceSpokenWordsSsml depends on preferences, mContext,
 * mProfanity and, when mInsults is true, mInsultPrecentage all being set before the first
 * instruction arrives.
 */
public class NavigationActivity extends AppCompatActivity implements
        OnNavigationReadyCallback, NavigationListener, SpeechAnnouncementListener, BannerInstructionsListener, RouteProgressObserver {
    /**
     * Read at the end of replaceSpokenWordsSsml for the directions mode. It must be non-null by
     * then, or every instruction throws.
     */
    private SharedPreferences preferences;
    /**
     * Used for every string resource lookup and for the package name the lookups are scoped to. It
     * must be non-null before any instruction is rewritten.
     */
    private Context mContext;
    /**
     * One-shot flag. When set, the next instruction is built by getRerouteSsml and the flag is
     * cleared, so only that one instruction skips the phrase and insult rewriting.
     */
    private boolean shouldRerouteSsml;
    /**
     * Gates the insult step at the end of each profanity case. The step is also skipped when a
     * generic side phrase was replaced first.
     */
    private boolean mInsults;
    /**
     * Expected values are "twenty", "forty", "sixty", "eighty" or "hundred", matched
     * case-sensitively. Any other non-null value gives no insult. A null value throws once
     * mInsults is true, because equals is called on it.
     */
    private String mInsultPrecentage;
    /**
     * Selects the resource suffix set: "on" uses the *On names, "some" the *Some names, "none" the
     * *None names. Any other non-null value falls to the default case, which also uses the *On
     * names.
     */
    private String mProfanity;

    /**
     * Rewrites one spoken instruction. A pending reroute takes priority. Otherwise the first
     * matching maneuver or distance phrase is swapped for a randomly chosen resource phrase.
     * Arrival and side phrases are then swapped, an insult may be applied, and "driving" is
     * finally adjusted for walk or bike mode. The input must be non-null, because contains is
     * called on it in every profanity case. All matching is case-sensitive substring matching.
     */
    public String replaceSpokenWordsSsml(String currentSpokenInstruction) {
        // Every branch below assigns this before it is read, so the null start value never reaches
        // the directions step through the switch.
        String newSpokenInstruction = null;
        // The reroute path takes priority over all phrase and insult rewriting, but its result
        // still passes through the walk/bike adjustment at the end.
        if (shouldRerouteSsml) {
            newSpokenInstruction = getRerouteSsml(currentSpokenInstruction);
            // Cleared right after use so the following instruction goes back through the normal
            // rewriting. If this line is removed, every later instruction would be built as a
            // reroute.
            shouldRerouteSsml = false;

        } else {

            // One generator serves all phrase picks in this call. The insult decision uses its own
            // generator, so the two sets of draws do not depend on each other.
            Random random = new Random();

            // Switching on a String throws NullPointerException when mProfanity is null. The value
            // must be set before the first instruction is spoken.
            switch (mProfanity) {
                case "on":
                    // Maneuver phrases form one else-if chain. Only the first phrase found in the
                    // instruction is replaced, and the distance words further down the chain are
                    // reached only when no maneuver matched. For example, "Turn right in 500 feet"
                    // has "Turn right" replaced and "feet" left as is. Reordering the chain
                    // changes which phrase wins when an instruction contains several.
                    if (currentSpokenInstruction.contains("Keep right")) {
                        // Lookup pattern shared by every block below. A count resource named after
                        // the phrase and suffix holds a number as text. A variant index is drawn
                        // from 0 to that number minus one, and the variant is stored under "_" +
                        // index + the same name.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        // getIdentifier returns 0 when no resource has that name, and getString(0)
                        // then throws Resources.NotFoundException. A "KeepRightOn" string resource
                        // must exist.
                        final int resId = mContext.getResources().getIdentifier("KeepRightOn", "string", PACKAGE_NAME);
                        // The count resource must be a plain positive integer. Integer.parseInt
                        // throws NumberFormatException on other text, and nextInt throws
                        // IllegalArgumentException for zero or a negative bound. With a count of
                        // "4", the index is 0 to 3 and the name is one of "_0KeepRightOn" to
                        // "_3KeepRightOn".
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepRightOn";
                        // Every index below the count needs its own resource. If "_2KeepRightOn"
                        // is missing, this returns 0 and the getString call below throws whenever
                        // 2 is drawn.
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        // String.replace swaps every occurrence of the literal phrase and leaves
                        // the rest of the instruction intact. An instruction that says "Keep
                        // right" twice gets the same chosen variant in both places.
                        newSpokenInstruction = currentSpokenInstruction.replace("Keep right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Keep left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("slight right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("slight left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take exit")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeExitOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeExitOn";
                        final int exitId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take exit", mContext.getString(exitId));
                    } else if (currentSpokenInstruction.contains("Merge right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Merge left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("fork")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("ForkOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "ForkOn";
                        final int forkId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("fork", mContext.getString(forkId));
                    } else if (currentSpokenInstruction.contains("Turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take the ramp")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeTheRampOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeTheRampOn";
                        final int rampId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take the ramp", mContext.getString(rampId));
                    } else if (currentSpokenInstruction.contains("Head north on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthOn";
                        final int northId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head north on", mContext.getString(northId));
                    } else if (currentSpokenInstruction.contains("Head northeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNortheastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNortheastOn";
                        final int northeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northeast on", mContext.getString(northeastId));
                    } else if (currentSpokenInstruction.contains("Head east on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadEastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadEastOn";
                        final int eastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head east on", mContext.getString(eastId));
                    } else if (currentSpokenInstruction.contains("Head southeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSoutheastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSoutheastOn";
                        final int southeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southeast on", mContext.getString(southeastId));
                    } else if (currentSpokenInstruction.contains("Head south on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthOn";
                        final int southId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head south on", mContext.getString(southId));
                    } else if (currentSpokenInstruction.contains("Head southwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthwestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthwestOn";
                        final int southwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southwest on", mContext.getString(southwestId));
                    } else if (currentSpokenInstruction.contains("Head west on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadWestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadWestOn";
                        final int westId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head west on", mContext.getString(westId));
                    } else if (currentSpokenInstruction.contains("Head northwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthwestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthwestOn";
                        final int northwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northwest on", mContext.getString(northwestId));
                    } else if (currentSpokenInstruction.contains("feet")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("FeetOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "FeetOn";
                        final int feetId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("feet", mContext.getString(feetId));
                    } else if (currentSpokenInstruction.contains("kilometers")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KilometersOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KilometersOn";
                        final int kiloId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("kilometers", mContext.getString(kiloId));
                    } else if (currentSpokenInstruction.contains("meters")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MetersOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MetersOn";
                        final int meterId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("meters", mContext.getString(meterId));
                    } else if (currentSpokenInstruction.contains("miles")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MilesOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MilesOn";
                        final int milesId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("miles", mContext.getString(milesId));
                    } else {
                        // No maneuver or distance phrase matched, so the instruction is carried
                        // into the arrival and side checks unchanged.
                        newSpokenInstruction = currentSpokenInstruction;
                    }
                    // Arrival and destination checks are separate ifs run on the already rewritten
                    // text. They can stack on top of a maneuver replacement in the same
                    // instruction.
                    if (newSpokenInstruction.contains("you will arrive at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouWillArriveOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouWillArriveOn";
                        final int arriveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("you will arrive at your destination", mContext.getString(arriveId));
                    }
                    if (newSpokenInstruction.contains("You have arrived at your destination") || newSpokenInstruction.contains("you have arrived at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouHaveArrivedOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouHaveArrivedOn";
                        final int haveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("You have arrived at your destination", mContext.getString(haveId));
                    }
                    // The full destination-side phrase is checked before the generic side phrase
                    // below. Once it is replaced, its "on the right" is gone, so the generic block
                    // cannot also rewrite part of it.
                    if (newSpokenInstruction.contains("Your destination is on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnRightOn";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the right", mContext.getString(destinationId));
                    } else if (newSpokenInstruction.contains("Your destination is on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnLeftOn";
                        int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the left", mContext.getString(destinationId));
                    }
                    // a side phrase replaces any insult
                    if (newSpokenInstruction.contains("on the right")) {
                        // Side-phrase lookup follows the same count-then-variant scheme, so
                        // OnTheRightOn and its numbered variants must all exist.
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("on the right", mContext.getString(rightId));
                        // This break leaves the whole switch. Execution goes straight to the
                        // walk/bike step, and none of the insult draws are made for this
                        // instruction.
                        break;
                    } else if (newSpokenInstruction.contains("on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("on the left", mContext.getString(leftId));
                        break;
                    }

                    // Reached only when no generic side phrase was found. Arrival and maneuver
                    // replacements above do not block an insult.
                    if (mInsults) {

                        // The draws are made even when the percentage setting turns out not to
                        // match, so each call consumes three values.
                        Random insultRandom = new Random();
                        // Uniform over 0 to 4. Each accepted value adds 20 points to the chance of
                        // an insult, which gives the five percentage settings their 20 to 100
                        // percent rates.
                        final int directionNumber = insultRandom.nextInt(5);
                        // Uniform over 0 to 9. Only 9 selects the front-insult form, a one in ten
                        // share of the instructions that get an insult.
                        final int percentNumber = insultRandom.nextInt(10);
                        // Uniform over 0 to 49. Only 10 selects the random response, and only when
                        // the front form was not chosen.
                        final int responseNumber = insultRandom.nextInt(50);

                        // "twenty" accepts only directionNumber 0, so 1 in 5 instructions gets an
                        // insult. Of that 20 percent: the front form takes 2 percent of all
                        // instructions, the random response 0.36 percent (0.2 × 0.9 × 0.02), and
                        // the plain insult 17.64 percent.
                        if (mInsultPrecentage.equals("twenty") && directionNumber == 0) {
                            // Checked before the random response, so the front form takes priority
                            // whenever both 9 and 10 are drawn.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                // This break and the ones in the branches below leave the switch
                                // exactly as the case's closing break would.
                                break;
                            }
                        } else if (mInsultPrecentage.equals("forty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("forty") && directionNumber == 1) {
                            // "forty" accepts directionNumber 0 or 1: 2 in 5, so 40 percent of
                            // instructions get an insult. The front, random and plain split inside
                            // that stays 10, 1.8 and 88.2 percent.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("sixty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 2) {
                            // "sixty" accepts 0 to 2: 3 in 5, so 60 percent. For example, the
                            // plain insult then lands on 0.6 × 0.882, which is 52.92 percent of
                            // all instructions.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("eighty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 2 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 3) {
                            // "eighty" accepts 0 to 3: 4 in 5, so 80 percent. The front form alone
                            // then covers 8 percent of all instructions.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {
                            // "hundred" ignores directionNumber, so every instruction that reaches
                            // this step is insulted. The split is 10 percent front, 1.8 percent
                            // random and 88.2 percent plain.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                // No break here. Control reaches the case's closing break next, so
                                // the effect is the same as in the sibling branches.
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                            }
                        }
                    }
                    // Reached when insults are off, when the setting matched none of the five
                    // values, or when the direction draw fell outside the accepted range. The
                    // instruction keeps only the phrase replacements.
                    break;
                // Same structure and order as the "on" case, with every lookup using the *Some
                // resource names. The arrival check below tests only the capitalised phrase.
                case "some":
                    // Each *Some name needs its own count resource and "_" + index variants,
                    // independent of the *On set. For example, a count of "3" for KeepRightSome
                    // requires "_0KeepRightSome" to "_2KeepRightSome".
                    if (currentSpokenInstruction.contains("Keep right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Keep left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("slight right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("slight left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take exit")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeExitSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeExitSome";
                        final int exitId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take exit", mContext.getString(exitId));
                    } else if (currentSpokenInstruction.contains("Merge right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Merge left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("fork")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("ForkSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "ForkSome";
                        final int forkId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("fork", mContext.getString(forkId));
                    } else if (currentSpokenInstruction.contains("Turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take the ramp")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeTheRampSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeTheRampSome";
                        final int rampId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take the ramp", mContext.getString(rampId));
                    } else if (currentSpokenInstruction.contains("Head north on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthSome";
                        final int northId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head north on", mContext.getString(northId));
                    } else if (currentSpokenInstruction.contains("Head northeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNortheastSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNortheastSome";
                        final int northeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northeast on", mContext.getString(northeastId));
                    } else if (currentSpokenInstruction.contains("Head east on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadEastSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadEastSome";
                        final int eastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head east on", mContext.getString(eastId));
                    } else if (currentSpokenInstruction.contains("Head southeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSoutheastSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSoutheastSome";
                        final int southeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southeast on", mContext.getString(southeastId));
                    } else if (currentSpokenInstruction.contains("Head south on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthSome";
                        final int southId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head south on", mContext.getString(southId));
                    } else if (currentSpokenInstruction.contains("Head southwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthwestSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthwestSome";
                        final int southwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southwest on", mContext.getString(southwestId));
                    } else if (currentSpokenInstruction.contains("Head west on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadWestSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadWestSome";
                        final int westId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head west on", mContext.getString(westId));
                    } else if (currentSpokenInstruction.contains("Head northwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthwestSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthwestSome";
                        final int northwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northwest on", mContext.getString(northwestId));
                    } else if (currentSpokenInstruction.contains("feet")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("FeetSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "FeetSome";
                        final int feetId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("feet", mContext.getString(feetId));
                    } else if (currentSpokenInstruction.contains("kilometers")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KilometersSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KilometersSome";
                        final int kiloId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("kilometers", mContext.getString(kiloId));
                    } else if (currentSpokenInstruction.contains("meters")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MetersSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MetersSome";
                        final int meterId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("meters", mContext.getString(meterId));
                    } else if (currentSpokenInstruction.contains("miles")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MilesSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MilesSome";
                        final int milesId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("miles", mContext.getString(milesId));
                    } else {
                        newSpokenInstruction = currentSpokenInstruction;
                    }
                    if (newSpokenInstruction.contains("you will arrive at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouWillArriveSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouWillArriveSome";
                        final int arriveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("you will arrive at your destination", mContext.getString(arriveId));
                    }
                    // Only the capitalised arrival phrase is tested in this case.
                    if (newSpokenInstruction.contains("You have arrived at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouHaveArrivedSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouHaveArrivedSome";
                        final int haveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("You have arrived at your destination", mContext.getString(haveId));
                    }
                    // The destination side is handled before the generic side phrase, so the
                    // generic replacement below never sees a destination sentence that was already
                    // rewritten.
                    if (newSpokenInstruction.contains("Your destination is on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnRightSome";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the right", mContext.getString(destinationId));
                    } else if (newSpokenInstruction.contains("Your destination is on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnLeftSome";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the left", mContext.getString(destinationId));
                    }
                    if (newSpokenInstruction.contains("on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheRightSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheRightSome";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("on the right", mContext.getString(rightId));
                        // Leaves the switch, so no insult is drawn when a generic right-side
                        // phrase was present.
                        break;
                    } else if (newSpokenInstruction.contains("on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheLeftSome", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheLeftSome";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("on the left", mContext.getString(leftId));
                        // Leaves the switch, so no insult is drawn when a generic left-side phrase
                        // was present.
                        break;
                    }

                    // The insult logic matches the "on" case exactly: the "some" setting changes
                    // only which phrase resources are used, not insult frequency.
                    if (mInsults) {

                        Random insultRandom = new Random();
                        final int directionNumber = insultRandom.nextInt(5);
                        final int percentNumber = insultRandom.nextInt(10);
                        final int responseNumber = insultRandom.nextInt(50);

                        // 20 percent chance of any insult, split 10, 1.8 and 88.2 percent among
                        // front, random and plain forms.
                        if (mInsultPrecentage.equals("twenty") && directionNumber == 0) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("forty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("forty") && directionNumber == 1) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("sixty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 2) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("eighty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 2 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 3) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {
                            // Every instruction reaching this point is insulted when the setting
                            // is "hundred".
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                            }
                        }
                    }
                    // Reached without an insult when insults are off, the setting is unrecognised,
                    // or the direction draw missed.
                    break;
                // Same structure as the other cases with the *None resource names. The profanity
                // level changes only which phrase set is drawn; arrival, side and insult handling
                // run the same way.
                case "none":
                    // KeepRightNone and its numbered variants must exist like every other set. A
                    // missing count or variant throws here just as it would for the *On names.
                    if (currentSpokenInstruction.contains("Keep right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Keep left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("slight right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("slight left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take exit")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeExitNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeExitNone";
                        final int exitId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take exit", mContext.getString(exitId));
                    } else if (currentSpokenInstruction.contains("Merge right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Merge left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("fork")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("ForkNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "ForkNone";
                        final int forkId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("fork", mContext.getString(forkId));
                    } else if (currentSpokenInstruction.contains("Turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take the ramp")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeTheRampNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeTheRampNone";
                        final int rampId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take the ramp", mContext.getString(rampId));
                    } else if (currentSpokenInstruction.contains("Head north on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthNone";
                        final int northId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head north on", mContext.getString(northId));
                    } else if (currentSpokenInstruction.contains("Head northeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNortheastNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNortheastNone";
                        final int northeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northeast on", mContext.getString(northeastId));
                    } else if (currentSpokenInstruction.contains("Head east on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadEastNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadEastNone";
                        final int eastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head east on", mContext.getString(eastId));
                    } else if (currentSpokenInstruction.contains("Head southeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSoutheastNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSoutheastNone";
                        final int southeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southeast on", mContext.getString(southeastId));
                    } else if (currentSpokenInstruction.contains("Head south on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthNone";
                        final int southId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head south on", mContext.getString(southId));
                    } else if (currentSpokenInstruction.contains("Head southwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthwestNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthwestNone";
                        final int southwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southwest on", mContext.getString(southwestId));
                    } else if (currentSpokenInstruction.contains("Head west on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadWestNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadWestNone";
                        final int westId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head west on", mContext.getString(westId));
                    } else if (currentSpokenInstruction.contains("Head northwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthwestNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthwestNone";
                        final int northwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northwest on", mContext.getString(northwestId));
                    } else if (currentSpokenInstruction.contains("feet")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("FeetNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "FeetNone";
                        final int feetId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("feet", mContext.getString(feetId));
                    } else if (currentSpokenInstruction.contains("kilometers")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KilometersNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KilometersNone";
                        final int kiloId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("kilometers", mContext.getString(kiloId));
                    } else if (currentSpokenInstruction.contains("meters")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MetersNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MetersNone";
                        final int meterId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("meters", mContext.getString(meterId));
                    } else if (currentSpokenInstruction.contains("miles")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MilesNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MilesNone";
                        final int milesId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("miles", mContext.getString(milesId));
                    } else {
                        newSpokenInstruction = currentSpokenInstruction;
                    }
                    if (newSpokenInstruction.contains("you will arrive at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouWillArriveNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouWillArriveNone";
                        final int arriveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("you will arrive at your destination", mContext.getString(arriveId));
                    }
                    if (newSpokenInstruction.contains("You have arrived at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouHaveArrivedNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouHaveArrivedNone";
                        final int haveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("You have arrived at your destination", mContext.getString(haveId));
                    }
                    if (newSpokenInstruction.contains("Your destination is on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnRightNone";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the right", mContext.getString(destinationId));
                    } else if (newSpokenInstruction.contains("Your destination is on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnLeftNone";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the left", mContext.getString(destinationId));
                    }
                    // Generic right-side phrase. Its break below also skips the insult step for
                    // this profanity setting.
                    if (newSpokenInstruction.contains("on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheRightNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheRightNone";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("on the right", mContext.getString(rightId));
                        break;
                    } else if (newSpokenInstruction.contains("on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheLeftNone", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheLeftNone";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("on the left", mContext.getString(leftId));
                        break;
                    }

                    // Insults are still possible with the "none" phrase set. The profanity setting
                    // and mInsults are read independently.
                    if (mInsults) {

                        Random insultRandom = new Random();
                        final int directionNumber = insultRandom.nextInt(5);
                        final int percentNumber = insultRandom.nextInt(10);
                        final int responseNumber = insultRandom.nextInt(50);

                        // 20 percent chance of an insult; only directionNumber 0 passes.
                        if (mInsultPrecentage.equals("twenty") && directionNumber == 0) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("forty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("forty") && directionNumber == 1) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("sixty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 2) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("eighty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 2 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 3) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {
                            // With "hundred", every instruction that reaches this point gets one
                            // of the three insult forms.
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                            }
                        }
                    }
                    // Ends the "none" case; the walk/bike step follows.
                    break;
                // Any mProfanity value other than the three named ones lands here and draws from
                // the *On resource names, so unknown settings sound like "on". Unlike the "on"
                // case, the arrival check below tests only the capitalised phrase.
                default:
                    // Same else-if order as the named cases. The first matching maneuver wins, and
                    // distance words apply only when no maneuver matched.
                    if (currentSpokenInstruction.contains("Keep right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Keep left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KeepLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KeepLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Keep left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("slight right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("slight left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("SlightLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "SlightLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("slight left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take exit")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeExitOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeExitOn";
                        final int exitId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take exit", mContext.getString(exitId));
                    } else if (currentSpokenInstruction.contains("Merge right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Merge left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MergeLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MergeLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Merge left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("fork")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("ForkOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "ForkOn";
                        final int forkId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("fork", mContext.getString(forkId));
                    } else if (currentSpokenInstruction.contains("Turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("Turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("turn right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn right", mContext.getString(rightId));
                    } else if (currentSpokenInstruction.contains("turn left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TurnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TurnLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("turn left", mContext.getString(leftId));
                    } else if (currentSpokenInstruction.contains("Take the ramp")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("TakeTheRampOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "TakeTheRampOn";
                        final int rampId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Take the ramp", mContext.getString(rampId));
                    } else if (currentSpokenInstruction.contains("Head north on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthOn";
                        final int northId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head north on", mContext.getString(northId));
                    } else if (currentSpokenInstruction.contains("Head northeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNortheastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNortheastOn";
                        final int northeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northeast on", mContext.getString(northeastId));
                    } else if (currentSpokenInstruction.contains("Head east on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadEastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadEastOn";
                        final int eastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head east on", mContext.getString(eastId));
                    } else if (currentSpokenInstruction.contains("Head southeast on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSoutheastOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSoutheastOn";
                        final int southeastId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southeast on", mContext.getString(southeastId));
                    } else if (currentSpokenInstruction.contains("Head south on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthOn";
                        final int southId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head south on", mContext.getString(southId));
                    } else if (currentSpokenInstruction.contains("Head southwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadSouthwestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadSouthwestOn";
                        final int southwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head southwest on", mContext.getString(southwestId));
                    } else if (currentSpokenInstruction.contains("Head west on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadWestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadWestOn";
                        final int westId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head west on", mContext.getString(westId));
                    } else if (currentSpokenInstruction.contains("Head northwest on")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("HeadNorthwestOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "HeadNorthwestOn";
                        final int northwestId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("Head northwest on", mContext.getString(northwestId));
                    } else if (currentSpokenInstruction.contains("feet")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("FeetOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "FeetOn";
                        final int feetId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("feet", mContext.getString(feetId));
                    } else if (currentSpokenInstruction.contains("kilometers")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("KilometersOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "KilometersOn";
                        final int kiloId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("kilometers", mContext.getString(kiloId));
                    } else if (currentSpokenInstruction.contains("meters")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MetersOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MetersOn";
                        final int meterId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("meters", mContext.getString(meterId));
                    } else if (currentSpokenInstruction.contains("miles")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("MilesOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "MilesOn";
                        final int milesId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = currentSpokenInstruction.replace("miles", mContext.getString(milesId));
                    } else {
                        newSpokenInstruction = currentSpokenInstruction;
                    }
                    if (newSpokenInstruction.contains("you will arrive at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouWillArriveOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouWillArriveOn";
                        final int arriveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("you will arrive at your destination", mContext.getString(arriveId));
                    }
                    if (newSpokenInstruction.contains("You have arrived at your destination")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("YouHaveArrivedOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "YouHaveArrivedOn";
                        final int haveId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("You have arrived at your destination", mContext.getString(haveId));
                    }
                    if (newSpokenInstruction.contains("Your destination is on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnRightOn";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the right", mContext.getString(destinationId));
                    } else if (newSpokenInstruction.contains("Your destination is on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("DestinationOnLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "DestinationOnLeftOn";
                        final int destinationId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("Your destination is on the left", mContext.getString(destinationId));
                    }
                    // A generic side phrase here also ends processing before the insult step.
                    if (newSpokenInstruction.contains("on the right")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheRightOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheRightOn";
                        final int rightId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("on the right", mContext.getString(rightId));
                        break;
                    } else if (newSpokenInstruction.contains("on the left")) {
                        final String PACKAGE_NAME;
                        PACKAGE_NAME = mContext.getApplicationContext().getPackageName();
                        final int resId = mContext.getResources().getIdentifier("OnTheLeftOn", "string", PACKAGE_NAME);
                        String phraseToString = "_" + random.nextInt(Integer.parseInt(mContext.getString(resId))) + "OnTheLeftOn";
                        final int leftId = mContext.getResources().getIdentifier(phraseToString, "string", PACKAGE_NAME);

                        newSpokenInstruction = newSpokenInstruction.replace("on the left", mContext.getString(leftId));
                        break;
                    }

                    // Insult gating is identical to the named cases, using the same percentage
                    // strings and the same draw ranges.
                    if (mInsults) {

                        Random insultRandom = new Random();
                        final int directionNumber = insultRandom.nextInt(5);
                        final int percentNumber = insultRandom.nextInt(10);
                        final int responseNumber = insultRandom.nextInt(50);

                        if (mInsultPrecentage.equals("twenty") && directionNumber == 0) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("forty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("forty") && directionNumber == 1) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("sixty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("sixty") && directionNumber == 2) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("eighty") && directionNumber == 0 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 1 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 2 ||
                                mInsultPrecentage.equals("eighty") && directionNumber == 3) {
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                                break;
                            }
                        } else if (mInsultPrecentage.equals("hundred")) {
                            // Every instruction reaching this point is insulted when the setting
                            // is "hundred".
                            if (percentNumber == 9) {
                                newSpokenInstruction = getFrontInsultsSsml(newSpokenInstruction);
                                break;
                            } else if (responseNumber == 10) {
                                newSpokenInstruction = getRandomSsml(newSpokenInstruction);
                                break;
                            } else {
                                newSpokenInstruction = getInsultsSsml(newSpokenInstruction);
                            }
                        }
                    }
                    // Ends the default case. All switch paths, and the reroute path, meet at the
                    // directions step below.
                    break;
            }
        }
        // Falls back to "auto_avoid" when the preference was never saved. That value matches
        // neither branch below, so the text is left as is.
        String directions = preferences.getString(mContext.getString(R.string.pref_directions_key), "auto_avoid");

        // Runs after every substitution and insult, so "driving" is also replaced inside inserted
        // phrases, insult text and reroute text. replace swaps every occurrence, for example "keep
        // driving, driving on" becomes "keep walking, walking on". Only the lowercase word is
        // matched.
        if (directions.equals("walk")) {
            newSpokenInstruction = newSpokenInstruction.replace("driving", "walking");
        } else if (directions.equals("bike")) {
            newSpokenInstruction = newSpokenInstruction.replace("driving", "biking");
        }

        // Returns the rewritten instruction.
        return newSpokenInstruction;
    }
} // end NavigationActivity class
