/*
 * Two integer bounds and a char, chained through io_next.
 */
package com.pridavio;

public class CCons 
{
int  ii_start = 0;
int  ii_finish = 0;

char  ic_subu = 0;

CCons io_next = null;


//=========================================
CCons()
{
	
}
}
