/*
 * Holds one molecule entry: its display name, a second name, formula, group, index and molar mass;
 * the constructor fills only the names, group and index.
 */
package com.pridavio;

public class Molecule {

	String is_molec_name = null;
	String is_wikip_name = null;
	String is_chem_forml = null;
	String is_group_name = null;
    int    ii_rraw_index = 0;
    long   il_molar_mass = 0;

    Molecule(String is_molec_name, String is_wikip_name, String is_group_name, int ii_rraw_index) {
    	this.is_molec_name = is_molec_name;
    	this.is_wikip_name = is_wikip_name;
    	this.is_group_name = is_group_name;
    	this.ii_rraw_index = ii_rraw_index;
    }
}
