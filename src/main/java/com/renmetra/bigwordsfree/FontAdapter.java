/*
 * Backs a drop-down list of font names in which each row is drawn in the typeface it names.
 * getDropDownView builds the row with the base adapter, then styles it through getTypeface, which
 * maps the row position to a typeface held in Main's static fields. The order of the names passed
 * to the constructor must therefore match the position table in getTypeface.
 */
package com.renmetra.bigwordsfree;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontAdapter extends ArrayAdapter<CharSequence> {
	public FontAdapter(Context context, int textViewResourceId, CharSequence[] objects) {
		super(context, textViewResourceId, objects);
	}

	/**
	 * Only the open drop-down rows get the per-row font and centring; the closed view still comes
	 * from the inherited getView unchanged.
	 */
	@Override
	public TextView getDropDownView( int position, View convertView, ViewGroup parent) {
		
		// The drop-down row is built with super.getView, so it uses the same layout resource as
		// the closed view. The cast holds only if that resource's root view is a TextView.
		TextView tv =(TextView) super.getView(position, convertView, parent);
		tv.setTypeface(getTypeface(position)); 
		// Centres the name both horizontally and vertically within the row.
		tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		return tv;
	}
	
	/**
	 * Positions 0 to 63 each map to one fixed typeface, and any other value, negative or 64 and
	 * up, falls through to the default branch. For example, 9 yields Main.typeComic and 70 yields
	 * Main.typeNormal.
	 */
	public Typeface getTypeface(int pos){
		Typeface type;
		switch(pos) {
		case 0: type=Main.typeNormal;break;
		case 1: type=Main.typeAlger;break;
		case 2: type=Main.typeAmadeus;break;
		case 3: type=Main.typeBallpark;break;
		case 4: type=Main.typeBluehighway;break;
		case 5: type=Main.typeBurlington;break;
		case 6: type=Main.typeCastellar;break;
		case 7: type=Main.typeChiller;break;
		case 8: type=Main.typeColonna;break;
		case 9: type=Main.typeComic;break;
		case 10: type=Main.typeDecode;break;
		case 11: type=Main.typeFreestyle;break;
		case 12: type=Main.typeGalaxy;break;
		case 13: type=Main.typeGroovy;break;
		case 14: type=Main.typeHandwrite;break;
		case 15: type=Main.typeImmortal;break;
		case 16: type=Main.typeJokerman;break;
		case 17: type=Main.typeJuice;break;
		case 18: type=Main.typeOstrich;break;
		case 19: type=Main.typePapyrus;break;
		case 20: type=Main.typeParchment;break;
		case 21: type=Main.typeSegoe;break;
		case 22: type=Main.typeVerdana;break;
		case 23: type=Main.typeVinerhand;break;
		case 24: type=Main.typeWaker;break;
		case 25: type=Main.typeAirstream;break;
		case 26: type=Main.typeAngelina;break;
		case 27: type=Main.typeBauhaus;break;
		case 28: type=Main.typeBlackjack;break;
		case 29: type=Main.typeBlackrose;break;
		case 30: type=Main.typeCurlz;break;
		case 31: type=Main.typeElephant;break;
		case 32: type=Main.typeEraser;break;
		case 33: type=Main.typeDaniel;break;
		case 34: type=Main.typeDeftone;break;
		case 35: type=Main.typeDeutsch;break;
		case 36: type=Main.typeDymaxion;break;
		case 37: type=Main.typeEarwig;break;
		case 38: type=Main.typeHamburger;break;
		case 39: type=Main.typeHammerhead;break;
		case 40: type=Main.typeLilly;break;
		case 41: type=Main.typeLemonchicken;break;
		case 42: type=Main.typeLimelight;break;
		case 43: type=Main.typeMtnxmas;break;
		case 44: type=Main.typeNotethis;break;
		case 45: type=Main.typeOrchidee;break;
		case 46: type=Main.typePacifico;break;
		case 47: type=Main.typePlexiglass;break;
		case 48: type=Main.typeMarker;break;
		case 49: type=Main.typeRadiohead;break;
		case 50: type=Main.typeRadioland;break;
		case 51: type=Main.typeRiesling;break;
		case 52: type=Main.typeSansation;break;
		case 53: type=Main.typeSeaside;break;
		case 54: type=Main.typeShlop;break;
		case 55: type=Main.typeSixcaps;break;
		case 56: type=Main.typeSmokum;break;
		case 57: type=Main.typeSnickles;break;
		case 58: type=Main.typeStencil;break;
		case 59: type=Main.typeTangerine;break;
		case 60: type=Main.typeUbuntu;break;
		case 61: type=Main.typeUppereast;break;
		case 62: type=Main.typeVanilla;break;
		case 63: type=Main.typeWhiterabbit;break;
		// Gives out-of-range positions the same face as position 0.
		default:  type=Main.typeNormal;
		}
		return type;
	}
}
