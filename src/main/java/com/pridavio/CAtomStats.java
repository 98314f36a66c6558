/*
 * Keeps a list of element name counts. init empties the list, dropping entries and counts from an
 * earlier run, and seeds twelve named entries. add_atom_name_stat increments the matching entry or
 * appends a new one with count 1. calcStatistics joins the entries with a positive count into a
 * dash-separated formula.
 */
package com.pridavio;

import java.util.ArrayList;

public class CAtomStats 
{

public ArrayList<CStat>  ia_list = new ArrayList<CStat>();

//=========================================
public CAtomStats()
{
	
}

//=========================================
public void init()
{
    String  is_name;
    
    ia_list.clear();

	is_name = "Carbon";
	ia_list.add(new CStat('C', '\0', is_name));
	
    is_name = "Hydrogen";
	ia_list.add(new CStat('H', '\0', is_name));
	
    is_name = "Nitrogen";
	ia_list.add(new CStat('N', '\0', is_name));
	
    is_name = "Oxygen";
	ia_list.add(new CStat('O', '\0', is_name));
	
    is_name = "Sulfur";
	ia_list.add(new CStat('S', '\0', is_name));
	
    is_name = "Phosphorus";
	ia_list.add(new CStat('P', '\0', is_name));
	
    is_name = "Ferrum";
	ia_list.add(new CStat('F', '\0', is_name));
	
    is_name = "Bromine";
	ia_list.add(new CStat('B', '\0', is_name));
	
    is_name = "Magnesium";
	ia_list.add(new CStat('M', '\0', is_name));
	
    is_name = "Iodine";
	ia_list.add(new CStat('I', '\0', is_name));
	
    is_name = "Arsenicum";
	ia_list.add(new CStat('A', '\0', is_name));
	
    is_name = "Chlorum";
	ia_list.add(new CStat('C', 'l', is_name));
	
}		

//=========================================
public void add_atom_name_stat(char ac_fir, char ac_sec)
{
     char arac_one[] = {0};
     char arac_two[] = {0, 0};
     
     int ii_len = this.ia_list.size();
     
     for(int ii = 0; ii < ii_len; ii++)
     {
    	 CStat io_stat = this.ia_list.get(ii);

    	 // A one-char lookup stops at the first entry whose short name starts with its char, so
    	 // list order decides which of two entries sharing a first char is counted.
    	 if(ac_sec == 0 || ac_sec == ' ') /*one-char name*/
    	 { 
    		            if(io_stat.is_short_name.charAt(0) == ac_fir) 
				        {
    		                io_stat.ii_value ++;
    		 
    		                return;
				        }
    		               
    	 }
    	 else /*two-char name*/
    	 {
    		           // A two-char lookup needs a short name longer than one char that matches
    		           // both chars.
    		           if(io_stat.is_short_name.length() > 1 && 
    		              io_stat.is_short_name.charAt(0) == ac_fir && io_stat.is_short_name.charAt(1) == ac_sec)
    		           {
    		                io_stat.ii_value ++;
    		    	 
    		                return;
    		           }
    	 }
    	 
     }
    
     /*add item*/
     arac_one[0] = ac_fir;
     arac_two[0] = ac_fir;
     arac_two[1] = ac_sec;
     
     CStat io_stat = new CStat();
     
     // Only a zero second char makes a one-char name; a space falls to the else branch, so ('X','
     // ') adds the name "X " with count 1, which later ('X',' ') calls then find through the
     // one-char test.
     if(ac_sec == 0)
     {
       io_stat.is_short_name = new String(arac_one);
       io_stat.is_full_name = new String(arac_one);
     }
     else
     {
       io_stat.is_short_name = new String(arac_two);
       io_stat.is_full_name = new String(arac_two);
     }
     
     io_stat.ii_value = 1;
     
     this.ia_list.add(io_stat);
}			

//=========================================
public String calcStatistics(boolean abl_print_repeat)
{
	String   is_out = "";
	
    int      ii_len = this.ia_list.size();
    int ii_cnt = 0;
    
    for(int ii = 0; ii < ii_len; ii++)
    {
    	 CStat io_stat = this.ia_list.get(ii);
    
    	 if(io_stat.ii_value > 0)
    	 {
    		  // A dash is added only before the second and later printed entries, since ii_cnt
    		  // counts printed entries, not list positions.
    		  if(ii_cnt > 0)
    		        is_out += "-"; /*formula delimiter*/
    	 }
    	 else
    		 continue;
    	 
    	 // For example, entries "C" with count 2 and "H" with count 1 give "CC-H" when repeating
    	 // and "C2-H1" otherwise; an empty list or all-zero counts give "".
    	 if(abl_print_repeat)
    	 {
    		 for(int ii_kdx = 0; ii_kdx < io_stat.ii_value; ii_kdx++)
    		 {
    		     is_out += io_stat.is_short_name;
    		 }
    	 }
    	 else
    	 {
    	 		 is_out += io_stat.is_short_name;
    		     is_out += "" + io_stat.ii_value;
    	 }
    	 ii_cnt ++;
    		 
   }
    
   
   return is_out;
 }	
    
}
