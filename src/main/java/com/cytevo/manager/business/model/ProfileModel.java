package com.cytevo.manager.business.model;

/**
 * The user's profile, carried by OnResultGetUserInfoEvent.
 */
public class ProfileModel
{
}
