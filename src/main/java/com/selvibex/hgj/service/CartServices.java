package com.selvibex.hgj.service;

/**
 * Declares no fields or methods.
 */
public class CartServices {
}
