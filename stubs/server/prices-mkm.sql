-- Prices database for one marketplace, served by the stand-in server (the app attaches it as PricesDb).
-- The app downloads one file per marketplace, from <prices host>/<marketplace label>/, so each
-- marketplace has its own file with the same schema: prices-tcgplayer.sql, prices-mkm.sql.
-- Prices are whole hundredths of the marketplace currency (EUR here). PRICE<i> is the current price in
-- price field i (PRICEFIELD.PRICEINDEX); DAILY/WEEKLY/MONTHLYCHANGEPRICE<i> is how much PRICE<i> moved
-- over the last day, week and month (the movers screens read these). All PRICEFIELD rows carry
-- this file's provider id, which the app reads to know the file's marketplace.
-- Build: sqlite3 prices-mkm.sqlite < prices-mkm.sql

BEGIN TRANSACTION;

CREATE TABLE PRICEFIELD (ID INTEGER PRIMARY KEY, FK_PROVIDER_ID INTEGER, PRICEINDEX INTEGER, TYPEKEY TEXT,
	NAMEKEY TEXT, LABELKEY TEXT);

CREATE TABLE CARDPRICE (FK_PHYSICALCARD_ID INTEGER PRIMARY KEY,
	PRICE0 INTEGER, PRICE1 INTEGER, PRICE2 INTEGER, PRICE3 INTEGER, PRICE4 INTEGER, PRICE5 INTEGER, PRICE6 INTEGER,
	DAILYCHANGEPRICE0 INTEGER, DAILYCHANGEPRICE1 INTEGER, DAILYCHANGEPRICE2 INTEGER, DAILYCHANGEPRICE3 INTEGER,
	DAILYCHANGEPRICE4 INTEGER, DAILYCHANGEPRICE5 INTEGER, DAILYCHANGEPRICE6 INTEGER,
	WEEKLYCHANGEPRICE0 INTEGER, WEEKLYCHANGEPRICE1 INTEGER, WEEKLYCHANGEPRICE2 INTEGER, WEEKLYCHANGEPRICE3 INTEGER,
	WEEKLYCHANGEPRICE4 INTEGER, WEEKLYCHANGEPRICE5 INTEGER, WEEKLYCHANGEPRICE6 INTEGER,
	MONTHLYCHANGEPRICE0 INTEGER, MONTHLYCHANGEPRICE1 INTEGER, MONTHLYCHANGEPRICE2 INTEGER, MONTHLYCHANGEPRICE3 INTEGER,
	MONTHLYCHANGEPRICE4 INTEGER, MONTHLYCHANGEPRICE5 INTEGER, MONTHLYCHANGEPRICE6 INTEGER,
	EXTERNALURL TEXT);

-- (ID, FK_PROVIDER_ID, PRICEINDEX, TYPEKEY, NAMEKEY, LABELKEY)
INSERT INTO PRICEFIELD VALUES
	(8, 1, 0, '(un)limited', 'low', 'Low'),
	(9, 1, 1, '(un)limited', 'trend', 'Trend'),
	(10, 1, 2, '(un)limited', 'avg', 'Average'),
	(12, 1, 4, '1st edition', 'low', '1st Ed. Low'),
	(13, 1, 5, '1st edition', 'trend', '1st Ed. Trend'),
	(14, 1, 6, '1st edition', 'avg', '1st Ed. Average');

-- (FK_PHYSICALCARD_ID, PRICE0..6, DAILYCHANGEPRICE0..6, WEEKLYCHANGEPRICE0..6, MONTHLYCHANGEPRICE0..6, EXTERNALURL)
INSERT INTO CARDPRICE VALUES
	(101, 2805, 3740, 3628, NULL, 4488, 5797, 5610,
		128, 171, 166, NULL, 206, 266, 257,
		353, 471, 457, NULL, 565, 730, 706,
		614, 818, 794, NULL, 982, 1268, 1227, 'https://market.example.test/mkm/sks-en001'),
	(102, 40, 53, 51, NULL, 63, 82, 79,
		0, 0, 0, NULL, 0, 0, 0,
		1, 1, 1, NULL, 1, 1, 1,
		2, 2, 2, NULL, 2, 3, 3, 'https://market.example.test/mkm/sdiv-en005'),
	(103, 1247, 1663, 1613, NULL, 1996, 2578, 2495,
		-85, -114, -110, NULL, -136, -176, -171,
		-170, -227, -220, NULL, -272, -352, -340,
		-394, -525, -509, NULL, -630, -814, -788, 'https://market.example.test/mkm/tdr-en014'),
	(104, 16, 22, 21, NULL, 26, 34, 33,
		0, 0, 0, NULL, 0, 0, 0,
		0, 0, 0, NULL, 0, 0, 0,
		0, 0, 0, NULL, 0, -1, -1, 'https://market.example.test/mkm/sdiv-en002'),
	(105, 23, 31, 30, NULL, 37, 48, 46,
		0, 0, 0, NULL, 0, 0, 0,
		0, 0, 0, NULL, 0, 0, 0,
		0, 0, 0, NULL, 0, 0, 0, 'https://market.example.test/mkm/sks-en020'),
	(106, 515, 686, 666, NULL, 824, 1064, 1030,
		38, 51, 49, NULL, 61, 79, 76,
		86, 114, 111, NULL, 137, 177, 172,
		125, 166, 161, NULL, 200, 258, 250, 'https://market.example.test/mkm/sks-en011'),
	(107, 8184, 10912, 10585, NULL, 13094, 16914, 16368,
		-341, -455, -441, NULL, -546, -705, -682,
		-869, -1159, -1124, NULL, -1391, -1796, -1738,
		-1748, -2331, -2261, NULL, -2797, -3613, -3496, 'https://market.example.test/mkm/asc-en045'),
	(108, 871, 1162, 1127, NULL, 1394, 1800, 1742,
		20, 27, 26, NULL, 33, 42, 41,
		-44, -59, -57, NULL, -70, -91, -88,
		93, 124, 121, NULL, 149, 193, 187, 'https://market.example.test/mkm/tdr-en030'),
	(109, 271, 361, 350, NULL, 433, 559, 541,
		-9, -12, -12, NULL, -14, -18, -18,
		18, 24, 24, NULL, 29, 38, 36,
		-24, -31, -30, NULL, -38, -49, -47, 'https://market.example.test/mkm/asc-en012'),
	(110, 370, 493, 478, NULL, 591, 764, 739,
		32, 43, 42, NULL, 52, 67, 65,
		14, 19, 18, NULL, 23, 29, 28,
		-25, -34, -33, NULL, -40, -52, -51, 'https://market.example.test/mkm/sks-en052'),
	(111, 1964, 2618, 2539, NULL, 3142, 4058, 3927,
		-171, -228, -221, NULL, -273, -353, -341,
		-374, -499, -484, NULL, -598, -773, -748,
		-82, -109, -106, NULL, -131, -169, -164, 'https://market.example.test/mkm/tdr-en060'),
	(112, 1089, 1452, 1408, NULL, 1742, 2251, 2178,
		42, 56, 54, NULL, 67, 87, 84,
		211, 281, 273, NULL, 337, 436, 422,
		353, 471, 457, NULL, 565, 730, 706, 'https://market.example.test/mkm/asc-en071'),
	(113, 20, 26, 26, NULL, 32, 41, 40,
		0, 0, 0, NULL, -1, -1, -1,
		0, 0, 0, NULL, 0, 0, 0,
		0, 0, 0, NULL, 0, 0, 0, 'https://market.example.test/mkm/sdiv-en028'),
	(114, 30, 40, 38, NULL, 48, 61, 59,
		0, 0, 0, NULL, 0, 0, 0,
		1, 1, 1, NULL, 1, 1, 1,
		-1, -1, -1, NULL, -1, -2, -1, 'https://market.example.test/mkm/asc-en003');

COMMIT;
