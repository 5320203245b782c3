/*
 * Describes the HTC S310 model. Its constructor fills the inherited model-name and skin fields
 * with one skin, which has an image file and 23 clickable key regions.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class SP_HTC_S310 extends AbstractPhone 
{
	public SP_HTC_S310() {
		modelNames = new String[] { "HTC S310" };
		skins = new PhoneSkin[1];
		// The array size must match the highest index filled below, since a slot left unset would
		// stay null.
		PhoneKey[] keys = new PhoneKey[23];
		// Each key takes a label, the value 48, a short code and eight ints read as four x,y
		// points. For most keys, as with key "1" at (64,450), (116,444), (55,474), (117,476), the
		// points run upper-left, upper-right, lower-left, lower-right.
		keys[0] = new PhoneKey("Left Softkey",48,(short)112,68,368,113,366,71,390,108,386);
		keys[1] = new PhoneKey("Right Softkey",48,(short)113,203,366,245,370,206,388,243,390);
		keys[2] = new PhoneKey("Home",48,(short)91,71,393,108,390,84,422,116,430);
		keys[3] = new PhoneKey("Back",48,(short)27,206,390,243,393,201,428,231,425);
		keys[4] = new PhoneKey("Joystick Left",48,(short)37,119,375,141,392,123,432,141,414);
		keys[5] = new PhoneKey("Joystick Right",48,(short)39,174,394,198,375,173,415,193,435);
		keys[6] = new PhoneKey("Joystick Up",48,(short)38,122,373,195,373,145,392,172,392);
		keys[7] = new PhoneKey("Joystick Down",48,(short)40,143,415,170,417,123,437,190,435);
		keys[8] = new PhoneKey("Joystick Center",48,(short)13,144,395,171,395,145,413,170,413);
		keys[9] = new PhoneKey("1",48,(short)49,64,450,116,444,55,474,117,476);
		keys[10] = new PhoneKey("2",48,(short)50,119,445,197,445,120,477,196,477);
		keys[11] = new PhoneKey("3",48,(short)51,199,445,253,452,200,476,261,475);
		keys[12] = new PhoneKey("4",48,(short)52,54,477,117,479,56,509,118,511);
		keys[13] = new PhoneKey("5",48,(short)53,119,479,197,479,121,511,196,511);
		keys[14] = new PhoneKey("6",48,(short)54,200,479,260,479,198,511,259,510);
		keys[15] = new PhoneKey("7",48,(short)55,57,512,119,515,61,544,120,546);
		keys[16] = new PhoneKey("8",48,(short)56,121,514,196,514,122,546,193,546);
		keys[17] = new PhoneKey("9",48,(short)57,199,515,259,512,196,546,254,544);
		keys[18] = new PhoneKey("*",48,(short)119,62,547,120,550,73,566,124,583);
		keys[19] = new PhoneKey("0",48,(short)48,123,551,193,551,126,582,190,582);
		keys[20] = new PhoneKey("#",48,(short)120,197,551,254,547,193,583,243,567);
		keys[21] = new PhoneKey("Call Green",48,(short)114,44,382,66,370,49,454,76,441);
		keys[22] = new PhoneKey("Call Red",48,(short)115,249,370,269,382,236,442,268,452);	
		// Skin code 0 lets setSelectedCode(0) pick this skin, though with a single skin findSkin
		// returns it for any code.
		PhoneSkin skin = new PhoneSkin(new int[] { 0 }, 176, 220, 69, 88);
		// With an image name set, PhoneProfile.setWidth and setHeight leave this skin's size
		// unchanged.
		skin.setImageName("sp_htc_s310.jpg");
		skin.setKeys(keys);
		skins[0] = skin;
	}
}
